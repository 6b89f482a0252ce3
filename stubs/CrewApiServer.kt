// Stand-in for the crew API (a server that can't be had here): an HTTP server on 127.0.0.1 that
// holds a small seeded world in memory and answers, from that state, only the calls the crew app
// makes, in the JSON of the generated models (Serializer's Gson). It also mints guests' badges.
package stubs

import com.welnerix.rivoyage.crew.api.client.infrastructure.Serializer
import com.welnerix.rivoyage.crew.api.model.Credential
import com.welnerix.rivoyage.crew.api.model.GuestStatus
import com.welnerix.rivoyage.crew.api.model.PresenceEntry
import com.welnerix.rivoyage.crew.api.model.ReconciliationReport
import com.welnerix.rivoyage.crew.api.model.RedFlag
import com.welnerix.rivoyage.crew.api.model.Route
import com.welnerix.rivoyage.crew.api.model.ScanResult
import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import com.welnerix.rivoyage.crew.api.model.Segment
import com.welnerix.rivoyage.crew.api.model.V1AuthStaffLoginPostRequest
import com.welnerix.rivoyage.crew.api.model.V1AuthVerifyPost200Response
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDPresenceGet200Response
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDPresenceGet200ResponseStaffInner
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDScansPost200Response
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDScansPostRequest
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDWaypointsWaypointIDSignoffPostRequest
import com.welnerix.rivoyage.crew.api.model.VerificationBundle
import com.welnerix.rivoyage.crew.api.model.VerificationBundleManifestInner
import com.welnerix.rivoyage.crew.api.model.Voyage
import com.welnerix.rivoyage.crew.api.model.VoyageStatus
import com.welnerix.rivoyage.crew.api.model.Waypoint
import com.welnerix.rivoyage.crew.api.model.WaypointType
import com.welnerix.rivoyage.crew.verify.QrPayload
import java.math.BigDecimal
import java.net.InetAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

class CrewApiServer : AutoCloseable {

    class StaffMember(val id: UUID, val email: String, val password: String, val role: String, val voyages: Set<UUID>)
    class Guest(val id: UUID, val voyageId: UUID, val name: String, val embarkSeq: Int, val disembarkSeq: Int)
    private class Badge(val guest: Guest, val token: String, val expires: OffsetDateTime, var revoked: Boolean = false) {
        val id: UUID = UUID.randomUUID()
    }

    private val gson = Serializer.gson
    private val random = SecureRandom()
    private val jwtKey = ByteArray(32).also { random.nextBytes(it) }
    private fun now() = OffsetDateTime.now(ZoneOffset.UTC)
    private val started = now()

    // The world: one ship on one route, two voyages, three stops each.
    private val shipId = UUID.randomUUID()
    private val capacity = 3
    private val shipKey = Ed25519PrivateKeyParameters(random)
    private val kid = "ship-2026-1"
    private val route = Route("Danube Highlights", listOf("Danube"), UUID.randomUUID(), UUID.randomUUID())
    val routes = mutableListOf(route)
    // Under way: it left Passau yesterday and lies at Melk, whose all-aboard time has passed.
    val assignedVoyage = Voyage(UUID.randomUUID(), shipId, route.id, started.minusHours(30), VoyageStatus.AT_WAYPOINT)
    val otherVoyage = Voyage(UUID.randomUUID(), shipId, route.id, started.plusDays(14), VoyageStatus.SCHEDULED)
    val voyages = listOf(otherVoyage, assignedVoyage)
    val waypoints: List<Waypoint> = voyages.flatMap { v ->
        listOf("Passau", "Melk", "Vienna").mapIndexed { i, name ->
            val arrive = v.departUtc.plusDays(i.toLong())
            Waypoint(
                UUID.randomUUID(), v.id, UUID.randomUUID(), UUID.randomUUID(), i + 1, name,
                BigDecimal("48.2"), BigDecimal("16.4"),
                if (i == 0) WaypointType.START else if (i == 2) WaypointType.END else WaypointType.STOP,
                false, true, true, arrive, arrive.plusHours(5), arrive.plusHours(4),
                actualDepartUtc = if (v == assignedVoyage && i == 0) arrive.plusHours(5) else null,
            )
        }
    }

    val officer = StaffMember(UUID.randomUUID(), "officer@crew.example", "gangway-1", "steward", setOf(assignedVoyage.id))
    val captain = StaffMember(UUID.randomUUID(), "captain@crew.example", "bridge-1", "captain", setOf(assignedVoyage.id, otherVoyage.id))
    val staff = listOf(officer, captain)

    /** A booking made after the gangway loaded its bundle is added here. */
    val guests = mutableListOf(
        Guest(UUID.randomUUID(), assignedVoyage.id, "Anna Berger", 1, 3),
        Guest(UUID.randomUUID(), assignedVoyage.id, "Ben Clarke", 1, 3),
        Guest(UUID.randomUUID(), assignedVoyage.id, "Clara Diaz", 2, 3),
        Guest(UUID.randomUUID(), assignedVoyage.id, "David Eder", 1, 2),
        Guest(UUID.randomUUID(), otherVoyage.id, "Eva Fischer", 1, 3),
    )

    // State that the calls move.
    private val guestState = mutableMapOf<UUID, String>()
    private val onExcursion = mutableSetOf<UUID>()
    private val staffState = mutableMapOf<UUID, String>()
    private val seenKeys = mutableSetOf<String>()
    private val signoffs = mutableMapOf<String, ReconciliationReport>()
    /** A flag raised elsewhere is added here. */
    val flags = mutableListOf<RedFlag>()
    private val badges = mutableListOf<Badge>()

    /** A lost badge of the first guest, revoked; the guest has a new one. */
    private val revokedBadge = Badge(guests[0], newToken(), started.plusDays(30), revoked = true).also { badges += it }

    init {
        flags += RedFlag(
            UUID.randomUUID(), assignedVoyage.id, guests[1].id, stops(assignedVoyage).first().id,
            RedFlag.Reason.NO_SHOW, RedFlag.Status.OPEN, raisedAt = started.minusHours(20),
        )
    }

    /** While set, every connection is dropped, as when the server can't be reached. */
    @Volatile var offline = false

    /** While set, a request whose path holds the text is answered that many milliseconds late. */
    @Volatile var slow: Pair<String, Long>? = null

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                slow?.let { (part, ms) -> if (request.path.orEmpty().contains(part)) Thread.sleep(ms) }
                return if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                else synchronized(this@CrewApiServer) { answer(request) }
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /** The base URL, as the app's crew.api.url setting takes it. */
    val url: String get() = server.url("/").toString().trimEnd('/')

    /** How many requests reached the server. */
    val requestCount: Int get() = server.requestCount

    override fun close() = server.shutdown()

    /** The QR text of the guest's active badge, minted as POST v1/guests/{id}/credential does. */
    fun badge(guest: Guest): String = synchronized(this) { qr(activeBadge(guest)) }

    /** The QR text of the revoked badge. */
    fun revokedBadgeQr(): String = qr(revokedBadge)

    fun guestState(guest: Guest): String = synchronized(this) { state(guest) }

    private fun state(guest: Guest) = guestState[guest.id] ?: "NOT_BOARDED"

    fun staffState(member: StaffMember): String = synchronized(this) { staffState[member.id] ?: "NOT_BOARDED" }

    /** How many sign-offs were recorded (a repeated idempotency key is not a new one). */
    val signoffCount: Int get() = synchronized(this) { signoffs.size }

    fun flags(): List<RedFlag> = synchronized(this) { flags.toList() }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        val p = url.pathSegments.filter { it.isNotEmpty() }
        val post = request.method == "POST"
        if (post && p == listOf("v1", "auth", "staff", "login")) return login(request)
        val me = caller(request) ?: return status(401)
        return when {
            !post && p == listOf("v1", "routes") -> json(routes)
            !post && p == listOf("v1", "voyages") -> json(voyages)
            p.size >= 3 && p[0] == "v1" && p[1] == "voyages" -> {
                val voyage = voyages.firstOrNull { it.id.toString() == p[2] } ?: return status(404)
                voyageCall(me, voyage, request, p.drop(3))
            }
            post && p.size == 4 && p[0] == "v1" && p[1] == "red-flags" -> flagAction(p[2], p[3])
            post && p.size == 4 && p[0] == "v1" && p[1] == "guests" && p[3] == "credential" -> {
                val guest = guests.firstOrNull { it.id.toString() == p[2] } ?: return status(404)
                val badge = activeBadge(guest)
                json(credential(badge).copy(qr = qr(badge)), 201)
            }
            else -> status(404)
        }
    }

    private fun voyageCall(me: StaffMember, voyage: Voyage, request: RecordedRequest, rest: List<String>): MockResponse {
        val post = request.method == "POST"
        return when {
            !post && rest == listOf("waypoints") -> json(stops(voyage))
            !post && rest == listOf("verification-bundle") ->
                if (voyage.id !in me.voyages) status(403) else json(bundle(voyage))
            !post && rest == listOf("presence") -> json(presence(voyage))
            !post && rest == listOf("red-flags") -> {
                val wanted = request.requestUrl?.queryParameter("status")
                json(flags.filter { it.voyageId == voyage.id && (wanted == null || it.status?.value == wanted) })
            }
            post && rest == listOf("scans") -> {
                val body = gson.fromJson(request.body.readUtf8(), V1VoyagesVoyageIDScansPostRequest::class.java)
                json(V1VoyagesVoyageIDScansPost200Response(body.scans.map { scan(voyage, it) }))
            }
            post && rest.size == 3 && rest[0] == "waypoints" -> {
                val wp = stops(voyage).firstOrNull { it.id.toString() == rest[1] } ?: return status(404)
                when (rest[2]) {
                    "reconcile" -> json(report(voyage, wp))
                    "signoff" -> {
                        if (me.role != "captain") return status(403)
                        val key = gson.fromJson(request.body.readUtf8(), V1VoyagesVoyageIDWaypointsWaypointIDSignoffPostRequest::class.java).idempotencyKey
                        json(signoffs.getOrPut(key) { report(voyage, wp) })
                    }
                    else -> status(404)
                }
            }
            else -> status(404)
        }
    }

    // --- sign-in: an HS256 JWT whose "sub" is the staff id ---

    private fun login(request: RecordedRequest): MockResponse {
        val body = runCatching { gson.fromJson(request.body.readUtf8(), V1AuthStaffLoginPostRequest::class.java) }.getOrNull()
        val member = staff.firstOrNull { it.email.equals(body?.email, ignoreCase = true) && it.password == body?.password }
            ?: return status(401)
        return json(V1AuthVerifyPost200Response(jwt(member), member.id, member.email, member.role))
    }

    private fun jwt(member: StaffMember): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(gson.toJson(mapOf("sub" to member.id.toString(), "role" to member.role, "iat" to now().toEpochSecond())).toByteArray())
        return "$head.$body.${enc.encodeToString(hmac("$head.$body"))}"
    }

    private fun hmac(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(jwtKey, "HmacSHA256")) }.doFinal(text.toByteArray())

    private fun caller(request: RecordedRequest): StaffMember? {
        val parts = request.getHeader("Authorization")?.removePrefix("Bearer ")?.split(".") ?: return null
        if (parts.size != 3) return null
        val sig = runCatching { Base64.getUrlDecoder().decode(parts[2]) }.getOrNull() ?: return null
        if (!MessageDigest.isEqual(sig, hmac("${parts[0]}.${parts[1]}"))) return null
        val claims = gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), Map::class.java)
        return staff.firstOrNull { it.id.toString() == claims["sub"] }
    }

    // --- voyages, bundle, presence ---

    private fun stops(voyage: Voyage) = stops(voyage.id)

    private fun stops(voyageId: UUID) = waypoints.filter { it.voyageId == voyageId }

    private fun guestsOf(voyage: Voyage) = guests.filter { it.voyageId == voyage.id }

    private fun segment(guest: Guest): Segment {
        val stops = stops(guest.voyageId)
        return Segment(stops.first { it.seq == guest.embarkSeq }.id, stops.first { it.seq == guest.disembarkSeq }.id, guest.embarkSeq, guest.disembarkSeq)
    }

    private fun bundle(voyage: Voyage) = VerificationBundle(
        voyageId = voyage.id,
        publicKeys = mapOf(kid to Base64.getEncoder().encodeToString(shipKey.generatePublicKey().encoded)),
        revokedTokens = badges.filter { it.revoked && it.guest.voyageId == voyage.id }.map { it.token },
        manifest = guestsOf(voyage)
            .map { VerificationBundleManifestInner(guestId = it.id, displayName = it.name, segment = segment(it)) },
        generatedAt = now(),
    )

    private fun staffAboard() = staffState.values.count { it == "ABOARD" }

    private fun presence(voyage: Voyage): V1VoyagesVoyageIDPresenceGet200Response {
        val mine = guestsOf(voyage)
        val aboard = mine.count { guestState[it.id] == "ABOARD" }
        return V1VoyagesVoyageIDPresenceGet200Response(
            voyageId = voyage.id,
            aboardCount = aboard,
            staffAboard = staffAboard(),
            pob = aboard + staffAboard(),
            guests = mine.map {
                PresenceEntry(
                    guestId = it.id, displayName = it.name, state = PresenceEntry.State.valueOf(state(it)),
                    segment = segment(it), onExcursion = it.id in onExcursion,
                )
            },
            staff = staffState.map { (id, state) -> V1VoyagesVoyageIDPresenceGet200ResponseStaffInner(id, state) },
        )
    }

    // --- scans ---

    private fun scan(voyage: Voyage, s: ScanSubmission): ScanResult {
        val key = s.idempotencyKey
        if (key in seenKeys) return ScanResult(key, ScanResult.Status.duplicate)
        val rejected = ScanResult(key, ScanResult.Status.rejected)
        // Gson leaves an unknown type null despite the model's non-null declaration.
        val type: ScanSubmission.Type = (s.type as ScanSubmission.Type?) ?: return rejected.copy(error = "unknown type")
        if (s.personKind == ScanSubmission.PersonKind.STAFF) {
            val member = staff.firstOrNull { it.id == s.guestId } ?: return rejected.copy(error = "unknown person")
            staffState[member.id] = when (type) {
                ScanSubmission.Type.CHECK_IN, ScanSubmission.Type.RETURN_ABOARD -> "ABOARD"
                ScanSubmission.Type.GO_ASHORE -> "ASHORE"
                else -> return rejected.copy(error = "not a staff movement")
            }
        } else {
            val guest = guestsOf(voyage).firstOrNull { it.id == s.guestId }
                ?: return rejected.copy(error = "unknown person")
            val stop = stops(voyage).firstOrNull { it.id == s.waypointId }
            guestState[guest.id] = when (type) {
                ScanSubmission.Type.CHECK_IN, ScanSubmission.Type.RETURN_ABOARD -> "ABOARD"
                ScanSubmission.Type.GO_ASHORE ->
                    if (stop != null && stop.seq >= guest.disembarkSeq) "DISEMBARKED" else "ASHORE"
                ScanSubmission.Type.MARK_MISSING -> {
                    flags += RedFlag(UUID.randomUUID(), voyage.id, guest.id, stop?.id, RedFlag.Reason.MISSING, RedFlag.Status.OPEN, raisedAt = now())
                    "MISSING"
                }
                ScanSubmission.Type.OVERRIDE -> {
                    val to = s.payload?.get("to")?.toString()
                    PresenceEntry.State.values().firstOrNull { it.value == to }?.value ?: return rejected.copy(error = "unknown state")
                }
                else -> return rejected.copy(error = "unsupported type")
            }
            if (type == ScanSubmission.Type.GO_ASHORE && s.payload?.get("excursion") == true) onExcursion += guest.id
            if (guestState[guest.id] != "ASHORE") onExcursion -= guest.id
        }
        seenKeys += key
        return ScanResult(key, ScanResult.Status.applied)
    }

    // --- muster ---

    private fun report(voyage: Voyage, wp: Waypoint): ReconciliationReport {
        val sections = mutableMapOf<String, MutableList<GuestStatus>>()
        for (g in guestsOf(voyage)) {
            val state = state(g)
            val ended = wp.seq >= g.disembarkSeq || state == "DISEMBARKED" || state == "LEFT_BEHIND"
            val section = when {
                state == "MISSING" -> "missing"
                wp.seq < g.embarkSeq -> "not_yet_expected"
                ended -> "segment_ended"
                state == "ASHORE" -> "ashore"
                state == "NOT_BOARDED" -> "not_boarded"
                else -> "aboard"
            }
            sections.getOrPut(section) { mutableListOf() } += GuestStatus(
                guestId = g.id, displayName = g.name, state = state,
                overdue = state == "ASHORE" && now().isAfter(wp.allAboardUtc),
                onExcursion = g.id in onExcursion,
                exitUnconfirmed = ended && state != "DISEMBARKED" && state != "LEFT_BEHIND",
            )
        }
        val aboard = sections["aboard"].orEmpty().size + sections["segment_ended"].orEmpty().count { it.state == "ABOARD" }
        val pob = aboard + staffAboard()
        return ReconciliationReport(
            voyageId = voyage.id, waypointId = wp.id, allAboardUtc = wp.allAboardUtc, generatedAt = now(),
            aboardCount = aboard, staffAboard = staffAboard(), pob = pob,
            capacityMax = capacity, capacityExceeded = aboard > capacity,
            aboard = sections["aboard"], ashore = sections["ashore"], missing = sections["missing"],
            notBoarded = sections["not_boarded"], notYetExpected = sections["not_yet_expected"],
            segmentEnded = sections["segment_ended"],
        )
    }

    // --- red flags ---

    private fun flagAction(id: String, action: String): MockResponse {
        val i = flags.indexOfFirst { it.id.toString() == id }
        if (i < 0) return status(404)
        val to = when (action) {
            "resolve" -> flags[i].copy(status = RedFlag.Status.RESOLVED, resolvedAt = now())
            "escalate" -> flags[i].copy(status = RedFlag.Status.ESCALATED)
            else -> return status(404)
        }
        flags[i] = to
        return json(to)
    }

    // --- badges: base64url(payload JSON) + "." + base64url(Ed25519 signature of those bytes) ---

    private fun newToken() = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun activeBadge(guest: Guest): Badge =
        badges.firstOrNull { it.guest == guest && !it.revoked }
            ?: Badge(guest, newToken(), started.plusDays(30)).also { badges += it }

    private fun credential(b: Badge) = Credential(
        b.id, b.guest.id, b.guest.voyageId, Credential.Kind.app, kid,
        if (b.revoked) Credential.Status.REVOKED else Credential.Status.ACTIVE, b.expires,
    )

    private fun qr(b: Badge): String {
        val payload = gson.toJson(QrPayload(b.guest.id.toString(), b.guest.voyageId.toString(), b.token, b.expires.toEpochSecond(), kid)).toByteArray()
        val signer = Ed25519Signer().apply { init(true, shipKey); update(payload, 0, payload.size) }
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString(payload) + "." + enc.encodeToString(signer.generateSignature())
    }

    private fun json(body: Any, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}

/*
 * Keeps the bearer token, staff details and per-waypoint sign-off keys in an encrypted preferences
 * file. Every getter reads straight from that file with no in-memory copy, which is why Api can
 * read the token on each request. signedIn depends only on whether a token is stored. signOut
 * wipes every entry, including the sign-off keys, so new keys are minted after the next sign-in.
 */
package com.welnerix.rivoyage.crew.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import java.util.UUID

/**
 * Encrypted store for the bearer token, staff details and per-waypoint sign-off keys.
 */
class CrewSession(context: Context) {
    /**
     * Key names use AES256_SIV, which is deterministic, so lookups by name still work. Values use
     * AES256_GCM.
     */
    private val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "rivoyage-crew-secure",
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

    /**
     * Assigning null removes the entry, so the getter returns null and signedIn becomes false.
     */
    var token: String?
        get() = prefs.getString("token", null)
        set(value) = prefs.edit { if (value == null) remove("token") else putString("token", value) }

    var staffName: String?
        get() = prefs.getString("name", null)
        set(value) = prefs.edit { if (value == null) remove("name") else putString("name", value) }

    var voyageID: String?
        get() = prefs.getString("voyage", null)
        set(value) = prefs.edit { if (value == null) remove("voyage") else putString("voyage", value) }

    val signedIn get() = token != null

    /** The signed-in user's id, read from the JWT `sub` claim without verifying the token. */
    fun staffID(): String? {
        val jwt = token ?: return null
        val parts = jwt.split(".")
        // A JWT is header.payload.signature, so a token with fewer than two dot-separated parts
        // yields null.
        if (parts.size < 2) return null
        return runCatching {
            // A decode error is caught by runCatching and yields null.
            val payload = String(Base64.decode(parts[1], Base64.URL_SAFE), Charsets.UTF_8)
            // Takes only a string-valued sub: a payload of {"sub":"crew-42"} gives "crew-42",
            // while a numeric sub does not match and gives null.
            Regex("\"sub\"\\s*:\\s*\"([^\"]+)\"").find(payload)?.groupValues?.get(1)
        }.getOrNull()
    }

    /**
     * One stable key per waypoint, minted once and persisted.
     */
    fun signoffKey(waypointID: String): String {
        val name = "signoff.$waypointID"
        // Returning the stored value keeps the key the same across calls and app restarts.
        prefs.getString(name, null)?.let { return it }
        val minted = UUID.randomUUID().toString()
        prefs.edit().putString(name, minted).apply()
        return minted
    }

    /**
     * Clears every entry: token, name, voyage and all sign-off keys.
     */
    fun signOut() = prefs.edit { clear() }
}

// The start: runs the crew app as its host does here, under Robolectric, against the stand-ins on
// 127.0.0.1, and prints the seeded sign-ins, one badge per guest, and the screen the app shows.
// Not part of the test run; README names the command.
package stubs

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.welnerix.rivoyage.crew.MainActivity
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Start {
    private val crewApi = CrewApiServer()
    // Offers this build's resource package as the newer release's file.
    private val updates = UpdateServer("crew", 5, "0.5.0", File("target/resources.ap_").readBytes(), "Faster badge checks at the gangway.")

    init {
        System.setProperty("crew.api.url", crewApi.url)
        System.setProperty("crew.update.url", updates.url)
        AndroidKeyStoreStandIn.install()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        crewApi.close()
        updates.close()
    }

    @Test
    fun start() {
        println("crew API stand-in: ${crewApi.url}; update server stand-in: ${updates.url}")
        crewApi.staff.forEach { println("staff: ${it.email} / ${it.password} (${it.role})") }
        crewApi.guests.forEach { println("badge of ${it.name}: ${crewApi.badge(it)}") }
        rule.waitForIdle()
        println(rule.onRoot().printToString())
    }
}

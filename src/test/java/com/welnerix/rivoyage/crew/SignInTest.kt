/*
 * Drives MainActivity's sign-in screen through Compose against the stub server. A valid sign-in
 * reaches the voyage list and stores the session. A rotation before signing in does not break the
 * flow. An empty field is refused without a request, and a wrong password keeps the screen. submit
 * types into a field only when given text, so passing "" leaves that field as it stands.
 */
package com.welnerix.rivoyage.crew

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import com.welnerix.rivoyage.crew.data.CrewSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : CrewApiTest() {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun submit(email: String, password: String) {
        if (email.isNotEmpty()) rule.onNodeWithText("E-mail").performTextInput(email)
        if (password.isNotEmpty()) rule.onNodeWithText("Password").performTextInput(password)
        rule.onNodeWithText("Sign in").performClick()
    }

    @Test
    fun officerSignsInToTheVoyagesAndBackLeavesTheApp() {
        submit(crewApi.officer.email, crewApi.officer.password)
        rule.waitFor("Choose a voyage")
        // Waits for two nodes with the route name, one for each voyage listed.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Danube Highlights").fetchSemanticsNodes().size == 2 }

        val session = CrewSession(context)
        assertTrue(session.signedIn)
        assertEquals(crewApi.officer.id.toString(), session.staffID())
        // staffName holds the e-mail the officer signed in with.
        assertEquals(crewApi.officer.email, session.staffName)

        Espresso.pressBackUnconditionally()
        // Back from the voyage list finishes the activity instead of returning to sign-in.
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun aSignInAfterARotationStillOpensTheVoyages() {
        rule.activityRule.scenario.recreate()
        submit(crewApi.officer.email, crewApi.officer.password)
        rule.waitFor("Choose a voyage")
    }

    @Test
    fun anEmptyFieldIsRefusedWithoutARequest() {
        submit(crewApi.officer.email, "")
        rule.waitFor("Enter your e-mail and password.")
        // Clears the e-mail left by the first submit, so the second submit sends an empty e-mail
        // with only the password filled.
        rule.onNodeWithText("E-mail").performTextClearance()
        submit("", "x")
        rule.waitForIdle()
        rule.onNodeWithText("Enter your e-mail and password.").assertExists()
        // A requestCount of 0 shows that both refusals happened before any call reached the
        // server.
        assertEquals(0, crewApi.requestCount)
    }

    @Test
    fun aWrongPasswordIsSaidAndStaysOnSignIn() {
        submit(crewApi.officer.email, "not-it")
        rule.waitFor("Wrong e-mail or password.")
        rule.onNodeWithText("Sign in").assertExists()
        // The session stays signed out after the refusal.
        assertTrue(!CrewSession(context).signedIn)
    }
}

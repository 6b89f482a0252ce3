package com.welnerix.rivoyage.crew

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init { AndroidKeyStoreStandIn.install() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun opensAtSignIn() {
        rule.onNodeWithText("E-mail").assertExists()
        rule.onNodeWithText("Password").assertExists()
    }
}

package com.welnerix.rivoyage.crew.ui

/** The sign-in form's state: at most one message shows, and busy disables the button. */
data class LoginState(
    val busy: Boolean = false,
    /** An e-mail or password was left empty; nothing was sent. */
    val missing: Boolean = false,
    /** The crew API refused the e-mail and password (401). */
    val wrong: Boolean = false,
    val error: Boolean = false,
)

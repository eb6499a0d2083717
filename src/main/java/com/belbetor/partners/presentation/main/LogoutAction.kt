/*
 * Wraps the logout callback and forwards each invocation to it unchanged.
 */
package com.belbetor.partners.presentation.main

class LogoutAction(
    private val logoutToLoginActivity: () -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        logoutToLoginActivity()
    }
}

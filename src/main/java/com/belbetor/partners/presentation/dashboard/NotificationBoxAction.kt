/*
 * Singleton notification box callback whose invoke body is empty.
 */
package com.belbetor.partners.presentation.dashboard

internal object NotificationBoxAction : () -> Unit {
    override fun invoke() {}
}

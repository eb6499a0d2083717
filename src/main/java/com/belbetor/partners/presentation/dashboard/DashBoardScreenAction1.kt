/*
 * Singleton screen callback matching () -> Unit; invoking it does nothing.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenAction1 : () -> Unit {
    override fun invoke() {}
}

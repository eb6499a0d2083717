/*
 * Stateless dashboard screen callback; its invoke returns without performing any action.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenAction2 : () -> Unit {
    override fun invoke() {}
}

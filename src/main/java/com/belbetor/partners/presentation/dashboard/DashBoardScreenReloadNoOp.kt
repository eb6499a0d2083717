/*
 * Stateless dashboard screen callback; its invoke returns without performing any action.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenReloadNoOp : () -> Unit {
    override fun invoke() {}
}

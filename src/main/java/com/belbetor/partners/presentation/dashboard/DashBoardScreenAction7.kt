/*
 * Singleton screen callback; calling invoke performs no action at all.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenAction7 : () -> Unit {
    override fun invoke() {}
}

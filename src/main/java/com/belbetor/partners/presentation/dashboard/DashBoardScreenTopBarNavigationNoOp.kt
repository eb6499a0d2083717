/*
 * Singleton screen callback; calling invoke performs no action at all.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenTopBarNavigationNoOp : () -> Unit {
    override fun invoke() {}
}

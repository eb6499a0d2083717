/*
 * Singleton no-argument screen callback with an empty invoke body.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenMyPageIconNoOp : () -> Unit {
    override fun invoke() {}
}

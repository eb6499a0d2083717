/*
 * Singleton screen callback matching () -> Unit; invoking it does nothing.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenManagementNoOp : () -> Unit {
    override fun invoke() {}
}

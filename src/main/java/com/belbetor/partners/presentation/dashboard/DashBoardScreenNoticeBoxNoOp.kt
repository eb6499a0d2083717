/*
 * Dashboard screen callback object; invoke runs nothing and returns Unit.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenNoticeBoxNoOp : () -> Unit {
    override fun invoke() {}
}

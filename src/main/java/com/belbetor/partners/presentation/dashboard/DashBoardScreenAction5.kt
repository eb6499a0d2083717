/*
 * Dashboard screen callback object; invoke runs nothing and returns Unit.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenAction5 : () -> Unit {
    override fun invoke() {}
}

/*
 * Adapts a supplied click lambda into a callable object that forwards each invocation to
 * onMyPageIconClicked.
 */
package com.belbetor.partners.presentation.dashboard

internal class DashBoardScreenMyPageIconAction(
    private val onMyPageIconClicked: () -> Unit
) : () -> Unit {

    override fun invoke() = onMyPageIconClicked()
}

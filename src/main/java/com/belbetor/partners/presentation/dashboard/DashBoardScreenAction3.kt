/*
 * Singleton no-argument screen callback with an empty invoke body.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenAction3 : () -> Unit {
    override fun invoke() {}
}

/*
 * Default orderItemClick for orderManagementItems; its Int argument is ignored entirely.
 */
package com.belbetor.partners.presentation.order.management

internal object OrderManagementScreenNoOpIntAction : (Int) -> Unit {
    override operator fun invoke(p1: Int) = Unit
}

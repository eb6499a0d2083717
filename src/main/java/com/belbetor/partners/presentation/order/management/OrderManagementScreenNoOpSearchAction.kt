/*
 * Default orderToSearchScreen for orderManagementItems, so invoking it has no effect.
 */
package com.belbetor.partners.presentation.order.management

internal object OrderManagementScreenNoOpSearchAction : () -> Unit {
    override operator fun invoke() = Unit
}

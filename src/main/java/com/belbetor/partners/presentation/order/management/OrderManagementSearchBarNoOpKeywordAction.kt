/*
 * One shared String callback; any String argument is discarded, returning Unit.
 */
package com.belbetor.partners.presentation.order.management

internal object OrderManagementSearchBarNoOpKeywordAction : (String) -> Unit {
    override operator fun invoke(p1: String) = Unit
}

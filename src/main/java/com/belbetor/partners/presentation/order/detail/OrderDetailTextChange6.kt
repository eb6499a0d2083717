/*
 * Text change callback that ignores the given string and returns Unit.
 */
package com.belbetor.partners.presentation.order.detail

internal object OrderDetailTextChange6 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

/*
 * Text change callback that ignores the given string and returns Unit.
 */
package com.belbetor.partners.presentation.order.detail

internal object OrderDetailTextChangeNoOp : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

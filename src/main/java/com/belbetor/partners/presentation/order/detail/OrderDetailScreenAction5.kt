/*
 * Callback object with no behaviour; each call simply returns Unit.
 */
package com.belbetor.partners.presentation.order.detail

internal object OrderDetailScreenAction5 : () -> Unit {
    override fun invoke() = Unit
}

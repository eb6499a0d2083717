/*
 * Callback object that does nothing when invoked and always returns Unit.
 */
package com.belbetor.partners.presentation.order.detail

internal object OrderDetailScreenAction2 : () -> Unit {
    override fun invoke() = Unit
}

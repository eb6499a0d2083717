/*
 * No-op callback object; invoking it has no effect and returns Unit.
 */
package com.belbetor.partners.presentation.order.detail

internal object OrderDetailScreenAction3 : () -> Unit {
    override fun invoke() = Unit
}

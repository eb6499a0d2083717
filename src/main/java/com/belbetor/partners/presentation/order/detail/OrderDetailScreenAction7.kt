/*
 * No-op callback object; calling it changes nothing and returns Unit.
 */
package com.belbetor.partners.presentation.order.detail

internal object OrderDetailScreenAction7 : () -> Unit {
    override fun invoke() = Unit
}

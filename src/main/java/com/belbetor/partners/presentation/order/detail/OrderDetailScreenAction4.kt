/*
 * Empty callback object whose invoke does nothing and returns Unit.
 */
package com.belbetor.partners.presentation.order.detail

internal object OrderDetailScreenAction4 : () -> Unit {
    override fun invoke() = Unit
}

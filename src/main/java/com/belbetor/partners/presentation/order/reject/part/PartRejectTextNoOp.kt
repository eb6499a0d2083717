/*
 * Text callback that discards every string it receives.
 */
package com.belbetor.partners.presentation.order.reject.part

private object PartRejectTextNoOp : (String) -> Unit {
    override fun invoke(text: String) = Unit
}

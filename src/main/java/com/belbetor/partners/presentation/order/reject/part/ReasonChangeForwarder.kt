/*
 * Forwards each reason unchanged to the wrapped callback, null included, without binding a product
 * as the per-product reason action does.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.PartRejectReason

internal class ReasonChangeForwarder(
    private val onCurrentPartRejectChange: (PartRejectReason?) -> Unit
) : (PartRejectReason?) -> Unit {
    override fun invoke(it: PartRejectReason?) {
        onCurrentPartRejectChange(it)
    }
}

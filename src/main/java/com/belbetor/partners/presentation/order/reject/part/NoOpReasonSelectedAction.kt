/*
 * A singleton callback taking a reject reason; its invoke ignores it and does nothing.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.PartRejectReason

internal object NoOpReasonSelectedAction : (PartRejectReason) -> Unit {
    override fun invoke(partRejectReason: PartRejectReason) {}
}

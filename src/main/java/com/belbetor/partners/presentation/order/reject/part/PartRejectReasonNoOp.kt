/*
 * Reason callback that ignores its argument, including null, and does nothing.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.PartRejectReason

private object PartRejectReasonNoOp : (PartRejectReason?) -> Unit {
    override fun invoke(reason: PartRejectReason?) = Unit
}

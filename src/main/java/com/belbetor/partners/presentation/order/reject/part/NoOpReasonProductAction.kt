/*
 * A singleton callback taking a reject reason and a product; its invoke ignores both arguments and
 * does nothing when called.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.order.PartRejectReason

internal object NoOpReasonProductAction : (PartRejectReason, OrderProductEntity) -> Unit {
    override fun invoke(partRejectReason: PartRejectReason, productEntity: OrderProductEntity) {}
}

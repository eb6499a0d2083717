/*
 * Binds one product to the reason callback, so each reason chosen in the sheet is reported with
 * its product.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.order.PartRejectReason

internal class ProductReasonSheetAction(
    private val onPartRejectBottomSheetClicked: (PartRejectReason?, OrderProductEntity) -> Unit,
    private val orderProduct: OrderProductEntity
) : (PartRejectReason?) -> Unit {
    override fun invoke(reason: PartRejectReason?) {
        // A null reason is forwarded as is, still paired with the same product.
        onPartRejectBottomSheetClicked(reason, orderProduct)
    }
}

/*
 * Carries one order's display fields. Every property is nullable and defaults to null, so a caller
 * may supply any subset. The delivery, order and refund states each use their own enum type.
 */
package com.belbetor.partners.domain.model.order

import com.belbetor.partners.domain.model.refund.AllRefundState

data class OrdersContentEntity(
    val id: Int? = null,
    val communicationId: String? = null,
    val paidDate: String? = null,
    val createdDate: String? = null,
    val userName: String? = null,
    val phoneNumber: String? = null,
    val receiverName: String? = null,
    val deliveryType: DeliveryTypeState? = null,
    val orderState: AllOrderState? = null,
    val refundState: AllRefundState? = null,
    val isAllBarcodeInserted: Boolean? = null
)

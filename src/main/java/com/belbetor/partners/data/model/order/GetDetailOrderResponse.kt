/*
 * Holds the full detail of one order as decoded by kotlinx.serialization, covering the receiver,
 * delivery, refund, product line and payment data. Every property is nullable and defaults to
 * null, so a payload that lacks any key still decodes, and each reader must handle null for every
 * field.
 */
package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.PaymentType
import com.belbetor.partners.domain.model.refund.AllRefundState
import kotlinx.serialization.Serializable

@Serializable
data class GetDetailOrderResponse(
    val orderId: Int? = null,
    val communicationId: String? = null,
    val refundId: Int? = null,
    val refundState: AllRefundState? = null,
    val createdDate: String? = null,
    val orderState: String? = null,
    val receiver: String? = null,
    val address: String? = null,
    val detailAddress: String? = null,
    val receiverPhoneNumber: String? = null,
    val frontDoorPassword: String? = null,
    val memo: String? = null,
    val deliveryType: DeliveryTypeState? = null,
    val deliveryPhoneNumber: String? = null,
    val useQBag: Boolean? = null,
    val orderProducts: List<OrderProduct>? = null,
    val refundAmount: Int? = null,
    val martRevenue: Int? = null,
    val initialMartRevenue: Int? = null,
    val paymentType: PaymentType? = null,
    val paymentInfo: PaymentInfo? = null,
    val soldOutActionType: SoldOutActionType? = null,
)

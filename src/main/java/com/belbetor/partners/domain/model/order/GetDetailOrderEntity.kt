/*
 * Holds the full detail of one order as a single immutable record: receiver and address, delivery
 * and payment choices, refund status, product lines and revenue figures.
 */
package com.belbetor.partners.domain.model.order

import com.belbetor.partners.domain.model.refund.AllRefundState

/**
 * Every property is nullable and defaults to null, so callers can set any subset by name and
 * readers must handle each field being absent.
 */
data class GetDetailOrderEntity(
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
    val orderProducts: List<OrderProductEntity>? = null,
    val refundAmount: Int? = null,
    val martRevenue: Int? = null,
    val initialMartRevenue: Int? = null,
    val paymentType: PaymentType? = null,
    val paymentInfo: PaymentInfoEntity? = null,
    val soldOutActionType: SoldOutActionTypeEntity? = null,
)

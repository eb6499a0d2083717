/*
 * Holds one order entry decoded by kotlinx.serialization; every field is nullable with a null
 * default, so a key missing from the input decodes to null instead of failing.
 */
package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.AllOrderState
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.refund.AllRefundState
import kotlinx.serialization.Serializable

/**
 * Dates stay raw strings, so any parsing happens outside this class, while the delivery, order and
 * refund states decode straight into domain-layer types.
 */
@Serializable
data class OrdersContent(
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
    val isAllBarcodeInserted: Boolean? = null,
)

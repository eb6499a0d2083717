/*
 * Converts refund responses into domain entities by copying fields one to one. The outer mapper
 * calls the per-line mapper for each nested refund line.
 */
@file:JvmName("GetOrderRefundsResponseKt")

package com.belbetor.partners.data.model.order.refund

import com.belbetor.partners.domain.model.order.refund.GetOrderRefundsEntity
import com.belbetor.partners.domain.model.order.refund.OrderRefundEntity

/**
 * Only orderRefunds is transformed, element by element and in order, so an empty list maps to an
 * empty one.
 */
fun GetOrderRefundsResponse.toEntity() = GetOrderRefundsEntity(
    refundId = this.refundId,
    createdDate = this.createdDate,
    refundProductImageUrl = this.refundProductImageUrl,
    refundProductImageUrls = this.refundProductImageUrls,
    refundReasonDescription = this.refundReasonDescription,
    refundState = this.refundState,
    orderRefunds = this.orderRefunds.map { it.toEntity() }
)

/**
 * Passes each value through unchanged, including the images list.
 */
fun OrderRefundResponse.toEntity() = OrderRefundEntity(
    id = this.id,
    barcode = this.barcode,
    name = this.name,
    thumbnail = this.thumbnail,
    standard = this.standard,
    quantity = this.quantity,
    price = this.price,
    totalPrice = this.totalPrice,
    refundProductState = this.refundProductState,
    refundReasonDescription = this.refundReasonDescription,
    images = this.images
)

/*
 * Maps the orders response and its listed entries into domain entities.
 */
@file:JvmName("GetOrdersResponseKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.OrdersAllCountEntity
import com.belbetor.partners.domain.model.order.OrdersContentEntity

/**
 * Takes only the total element count from the wrapped orders and leaves the listed content
 * unconverted.
 */
fun GetOrdersResponse.toOrdersCountEntity() =
    OrdersAllCountEntity(getOrdersAllCount = orders.totalElements)

/**
 * Converts one listing entry field by field, with no values derived or defaulted.
 */
fun OrdersContent.toEntity() = OrdersContentEntity(
    id = id,
    communicationId = communicationId,
    paidDate = paidDate,
    createdDate = createdDate,
    userName = userName,
    phoneNumber = phoneNumber,
    receiverName = receiverName,
    deliveryType = deliveryType,
    orderState = orderState,
    refundState = refundState,
    isAllBarcodeInserted = isAllBarcodeInserted
)

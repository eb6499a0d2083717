/*
 * Converts a detailed order response and its nested parts into domain entities, field by field.
 * GetDetailOrderResponse.toEntity copies its scalar fields directly and hands each nested object
 * to the matching toEntity extension below. Nullable nested values stay null instead of being
 * replaced with defaults. PaymentInfo, Order and Details call into each other, so payment
 * breakdowns nested to any depth are converted.
 */
@file:JvmName("GetDetailOrderResponseKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.DetailsEntity
import com.belbetor.partners.domain.model.order.GetDetailOrderEntity
import com.belbetor.partners.domain.model.order.OrderEntity
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.order.PaymentInfoEntity
import com.belbetor.partners.domain.model.order.SoldOutActionTypeEntity

/**
 * A null orderProducts stays null, while an empty list maps to an empty list, so the two cases
 * stay distinct.
 */
fun GetDetailOrderResponse.toEntity(): GetDetailOrderEntity {
    return GetDetailOrderEntity(
        orderId = orderId,
        communicationId = communicationId,
        refundId = refundId,
        refundState = refundState,
        createdDate = createdDate,
        orderState = orderState,
        receiver = receiver,
        address = address,
        detailAddress = detailAddress,
        receiverPhoneNumber = receiverPhoneNumber,
        frontDoorPassword = frontDoorPassword,
        memo = memo,
        deliveryType = deliveryType,
        deliveryPhoneNumber = deliveryPhoneNumber,
        useQBag = useQBag,
        orderProducts = orderProducts?.map { orderProduct ->
            orderProduct.toEntity()
        },
        refundAmount = refundAmount,
        martRevenue = martRevenue,
        initialMartRevenue = initialMartRevenue,
        paymentType = paymentType,
        paymentInfo = paymentInfo?.toEntity(),
        soldOutActionType = soldOutActionType?.toEntity()
    )
}

/**
 * Copies every product field one to one, including the reject, partial reject and refund counts,
 * with nothing recalculated.
 */
fun OrderProduct.toEntity(): OrderProductEntity {
    return OrderProductEntity(
        orderProductId = orderProductId,
        barcode = barcode,
        fixedBarcode = fixedBarcode,
        name = name,
        thumbnail = thumbnail,
        standard = standard,
        price = price,
        supportFund = supportFund,
        quantity = quantity,
        rejectQuantity = rejectQuantity,
        partialRejectCount = partialRejectCount,
        refundQuantity = refundQuantity,
        type = type,
        isQMarketEvent = isQMarketEvent,
        state = state,
    )
}

/**
 * A null order list stays null, and each element goes through Order.toEntity.
 */
fun PaymentInfo.toEntity(): PaymentInfoEntity {
    return PaymentInfoEntity(
        type = type,
        order = order?.map { it.toEntity() }
    )
}

/**
 * Details and Order call each other's toEntity, so the recursion stops only where an order list or
 * a details value is null.
 */
fun Details.toEntity(): DetailsEntity {
    return DetailsEntity(
        type = type,
        name = name,
        amount = amount,
        isPositive = isPositive,
        order = order?.map { it.toEntity() }
    )
}

fun Order.toEntity(): OrderEntity {
    return OrderEntity(
        type = type,
        name = name,
        amount = amount,
        isPositive = isPositive,
        details = details?.toEntity()
    )
}

fun SoldOutActionType.toEntity(): SoldOutActionTypeEntity {
    return SoldOutActionTypeEntity(
        enum = enum,
        description = description
    )
}

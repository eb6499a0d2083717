/*
 * Converts the serializable barcode result into its domain entity, copying orderProductId across
 * unchanged.
 */
@file:JvmName("PutBarcodeResponseKt")

package com.belbetor.partners.data.model.order.barcode

import com.belbetor.partners.domain.model.order.barcode.PutBarcodeEntity

fun PutBarcodeResponse.toEntity() = PutBarcodeEntity(
    orderProductId = orderProductId
)

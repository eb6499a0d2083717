/*
 * Maps the domain barcode entity to its serializable data model by copying the barcode value
 * unchanged.
 */
@file:JvmName("PutBarcodeRequestKt")

package com.belbetor.partners.data.model.order.barcode

import com.belbetor.partners.domain.model.order.barcode.PutBarcodeRequestEntity

fun PutBarcodeRequestEntity.toDataModel() = PutBarcodeRequest(
    barcode = barcode
)

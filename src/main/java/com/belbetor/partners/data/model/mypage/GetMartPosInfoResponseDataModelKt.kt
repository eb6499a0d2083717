/*
 * Maps POS info data to the domain GetMartPosInfoResponseEntity, copying its four fields
 * unchanged.
 */
@file:JvmName("GetMartPosInfoResponseDataModelKt")

package com.belbetor.partners.data.model.mypage

import com.belbetor.partners.domain.model.mypage.GetMartPosInfoResponseEntity

/**
 * Positional arguments must keep the entity constructor's parameter order.
 */
fun GetMartPosInfoResponseDataModel.toEntity() =
    GetMartPosInfoResponseEntity(
        posType,
        posSyncEnabled,
        orderSyncEnabled,
        inventorySyncType
    )

/*
 * Maps a mart info response to the domain GetMartInfoEntity, passing every field through
 * unchanged.
 */
@file:JvmName("GetMartInfoResponseKt")

package com.belbetor.partners.data.model.mypage

import com.belbetor.partners.domain.model.mypage.GetMartInfoEntity

/**
 * Arguments are positional, so reordering entity parameters of the same type would compile yet
 * silently misassign values.
 */
fun GetMartInfoResponse.toEntity() =
    GetMartInfoEntity(
        name,
        address,
        telNumber,
        operationTime,
        closed,
        representative,
        businessRegistrationNumber,
        enabled,
        useOrderAlarm,
        productSync,
        orderSync,
        canChangeStatus,
        useMeetPay,
        useLocalCurrency,
    )

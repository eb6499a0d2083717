package com.belbetor.partners.data.model.mypage

import kotlinx.serialization.Serializable

/**
 * 마트 정보 응답
 */
@Serializable
data class GetMartInfoResponse(
    val name: String,
    val address: String,
    val telNumber: String,
    val operationTime: String,
    val closed: String,
    val representative: String,
    val businessRegistrationNumber: String,
    val enabled: Boolean,
    val useOrderAlarm: Boolean,
    val productSync: Boolean,
    val orderSync: Boolean,
    val canChangeStatus: Boolean? = null,
    val useMeetPay: Boolean? = null,
    val useLocalCurrency: Boolean? = null,
)

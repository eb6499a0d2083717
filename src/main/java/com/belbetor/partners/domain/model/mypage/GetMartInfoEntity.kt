/*
 * Carries a mart's profile, sync and payment flags, with optional POS details that default to
 * null.
 */
package com.belbetor.partners.domain.model.mypage

/**
 * Because useMeetPay and useLocalCurrency are var, reassigning them changes this instance's equals
 * and hashCode results.
 */
data class GetMartInfoEntity(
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
    val canChangeStatus: Boolean?,
    var useMeetPay: Boolean?,
    var useLocalCurrency: Boolean?,
    val martPosInfoResponseEntity: GetMartPosInfoResponseEntity? = null
)

/*
 * Holds the my page screen state. Its defaults describe an empty screen that is not loading and
 * has the logout dialog closed.
 */
package com.belbetor.partners.presentation.mypage

import com.belbetor.partners.domain.model.mypage.GetDeliveryGroupEntity
import com.belbetor.partners.domain.model.mypage.GetMartInfoEntity

/**
 * A data class, so updates go through copy(). The nullable entities stay null until a value is
 * assigned.
 */
data class MyPageState(
    val isLoading: Boolean = false,
    val martName: String = "",
    val martInfo: GetMartInfoEntity? = null,
    val martInfoList: List<MartInfo> = listOf(),
    val posInfoList: List<PosInfo> = listOf(),
    val deliveryGroupList: GetDeliveryGroupEntity? = null,
    val martCompanyInfo: List<MartInfo> = listOf(),
    val logOutDialog: Boolean = false,
)

/*
 * Pairs a mart's general info with its POS info so both travel together as one immutable value.
 */
package com.belbetor.partners.domain.usecase.mypage

import com.belbetor.partners.domain.model.mypage.GetMartInfoEntity
import com.belbetor.partners.domain.model.mypage.GetMartPosInfoResponseEntity

data class MartInfoWithPosEntity(
    val martInfo: GetMartInfoEntity,
    val martPosInfo: GetMartPosInfoResponseEntity,
)

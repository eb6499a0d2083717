/*
 * Declares suspending lookups of a mart's info, POS info and delivery groups, each keyed by the
 * mart ID and returning its entity inside a Result.
 */
package com.belbetor.partners.domain.repository.mypage

import com.belbetor.partners.domain.model.mypage.GetDeliveryGroupEntity
import com.belbetor.partners.domain.model.mypage.GetMartInfoEntity
import com.belbetor.partners.domain.model.mypage.GetMartPosInfoResponseEntity

interface MyPageRepository {
    suspend fun getMartInfo(martId: Int): Result<GetMartInfoEntity>
    suspend fun getMartPosInfo(martId: Int): Result<GetMartPosInfoResponseEntity>
    suspend fun getDeliveryGroups(martId: Int): Result<GetDeliveryGroupEntity>
}

/*
 * Declares three suspending lookups, each keyed by a mart id, whose outcome comes back as a Result
 * wrapping a BaseResponse of the matching model.
 */
package com.belbetor.partners.data.datasource.mypage

import com.belbetor.partners.data.model.base.BaseResponse
import com.belbetor.partners.data.model.mypage.GetDeliveryGroupResponse
import com.belbetor.partners.data.model.mypage.GetMartInfoResponse
import com.belbetor.partners.data.model.mypage.GetMartPosInfoResponseDataModel

/**
 * Callers get success or failure from the Result, so each method returns a value in both cases.
 */
interface MyPageDataSource {

    suspend fun getMartInfo(martId: Int): Result<BaseResponse<GetMartInfoResponse>>
    suspend fun getMartPosInfo(martId: Int): Result<BaseResponse<GetMartPosInfoResponseDataModel>>
    suspend fun getDeliveryGroups(martId: Int): Result<BaseResponse<GetDeliveryGroupResponse>>
}

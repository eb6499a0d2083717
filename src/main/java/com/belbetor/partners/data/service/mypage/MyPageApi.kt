/*
 * Declares Retrofit GET endpoints for a mart's delivery groups, POS info and store info. Each is
 * keyed by the martId path segment and returns a Response that wraps a BaseResponse.
 */
package com.belbetor.partners.data.service.mypage

import com.belbetor.partners.data.model.base.BaseResponse
import com.belbetor.partners.data.model.mypage.GetDeliveryGroupResponse
import com.belbetor.partners.data.model.mypage.GetMartInfoResponse
import com.belbetor.partners.data.model.mypage.GetMartPosInfoResponseDataModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Only the POS path starts with a slash, so Retrofit resolves it from the host root. The other two
 * paths are resolved relative to the base URL.
 */
interface MyPageApi {

    // 배송 그룹 정보 조회
    @GET("partners/marts/{martId}/delivery-groups")
    suspend fun getDeliveryGroups(@Path("martId") martId: Int): Response<BaseResponse<GetDeliveryGroupResponse>>

    // 매장 포스 정보 조회
    @GET("/partners/marts/{martId}/pos-info")
    suspend fun getMartPosInfo(@Path("martId") martId: Int): Response<BaseResponse<GetMartPosInfoResponseDataModel>>

    // 스토어 정보
    @GET("partners/marts/{martId}/info")
    suspend fun getMartInfo(@Path("martId") martId: Int): Response<BaseResponse<GetMartInfoResponse>>

}

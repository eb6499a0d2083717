/*
 * Answers each mart lookup by handing the mart id unchanged to the matching MyPageApi call inside
 * handleApiResponse and returning that Result as is. The injected API is the only state, so the
 * three methods can run in any order.
 */
package com.belbetor.partners.data.datasource.mypage

import com.belbetor.partners.data.model.base.BaseResponse
import com.belbetor.partners.data.model.mypage.GetDeliveryGroupResponse
import com.belbetor.partners.data.model.mypage.GetMartInfoResponse
import com.belbetor.partners.data.model.mypage.GetMartPosInfoResponseDataModel
import com.belbetor.partners.data.service.mypage.MyPageApi
import com.belbetor.partners.data.util.handleApiResponse

import javax.inject.Inject

class MyPageDataSourceImpl @Inject constructor(
    private val myPageApi: MyPageApi,
) : MyPageDataSource {

    override suspend fun getMartInfo(martId: Int): Result<BaseResponse<GetMartInfoResponse>> {
        // The API call goes in as a lambda, so handleApiResponse decides when it runs and how its
        // outcome becomes a Result.
        return handleApiResponse {
            myPageApi.getMartInfo(martId)
        }
    }

    override suspend fun getMartPosInfo(
        martId: Int
    ): Result<BaseResponse<GetMartPosInfoResponseDataModel>> {
        return handleApiResponse {
            myPageApi.getMartPosInfo(martId)
        }
    }

    override suspend fun getDeliveryGroups(martId: Int): Result<BaseResponse<GetDeliveryGroupResponse>> {
        return handleApiResponse {
            myPageApi.getDeliveryGroups(martId)
        }
    }
}

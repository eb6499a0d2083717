/*
 * Declares the Retrofit endpoints for partner login and token reissue. Both are suspend calls that
 * return the raw Response, so callers can check the HTTP status before unwrapping the BaseResponse
 * body.
 */
package com.belbetor.partners.data.service.auth

import com.belbetor.partners.data.model.auth.PatchReissueRequest
import com.belbetor.partners.data.model.auth.PatchReissueResponse
import com.belbetor.partners.data.model.auth.PostLoginRequest
import com.belbetor.partners.data.model.auth.PostLoginResponse
import com.belbetor.partners.data.model.base.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Both paths start with a slash, so Retrofit resolves them from the host root rather than under
 * any path segment of the base URL.
 */
interface AuthApi {

    // 로그인
    @POST("/auth/partners/login")
    suspend fun postLogin(@Body requestBody: PostLoginRequest): Response<BaseResponse<PostLoginResponse>>

    // 토큰 재발급
    @PATCH("/auth/partners/reissue")
    suspend fun patchReissue(@Body requestBody: PatchReissueRequest): Response<BaseResponse<PatchReissueResponse>>
}

/*
 * Defines the authentication data operations, login and token reissue, as suspend calls. Each
 * returns a Result that wraps the server's BaseResponse envelope, so callers handle success and
 * failure without try/catch.
 */
package com.belbetor.partners.data.datasource.auth

import com.belbetor.partners.data.model.auth.PatchReissueRequest
import com.belbetor.partners.data.model.auth.PatchReissueResponse
import com.belbetor.partners.data.model.auth.PostLoginRequest
import com.belbetor.partners.data.model.auth.PostLoginResponse
import com.belbetor.partners.data.model.base.BaseResponse

interface AuthDataSource {
    suspend fun postLogin(postLoginRequest: PostLoginRequest): Result<BaseResponse<PostLoginResponse>>
    suspend fun patchReissue(patchReissueRequest: PatchReissueRequest): Result<BaseResponse<PatchReissueResponse>>
}

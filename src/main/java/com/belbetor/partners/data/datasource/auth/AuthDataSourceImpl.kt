/*
 * Implements the authentication data source by passing each request to the injected API inside
 * handleApiResponse, which yields the Result. The only field is the API, so no state is kept
 * between calls.
 */
package com.belbetor.partners.data.datasource.auth

import com.belbetor.partners.data.model.auth.PatchReissueRequest
import com.belbetor.partners.data.model.auth.PatchReissueResponse
import com.belbetor.partners.data.model.auth.PostLoginRequest
import com.belbetor.partners.data.model.auth.PostLoginResponse
import com.belbetor.partners.data.model.base.BaseResponse
import com.belbetor.partners.data.service.auth.AuthApi
import com.belbetor.partners.data.util.handleApiResponse
import javax.inject.Inject

/**
 * Hilt creates this class through the injected constructor and supplies AuthApi from the
 * dependency graph.
 */
class AuthDataSourceImpl @Inject constructor(
    private val authApi: AuthApi
) : AuthDataSource {

    override suspend fun postLogin(postLoginRequest: PostLoginRequest): Result<BaseResponse<PostLoginResponse>> =
        handleApiResponse { authApi.postLogin(postLoginRequest) }

    /**
     * Reissue follows the same wrapping as login, so both calls report failures in the same Result
     * form.
     */
    override suspend fun patchReissue(patchReissueRequest: PatchReissueRequest): Result<BaseResponse<PatchReissueResponse>> =
        handleApiResponse { authApi.patchReissue(patchReissueRequest) }
}

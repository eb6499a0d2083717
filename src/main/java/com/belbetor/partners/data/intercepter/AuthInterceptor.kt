/*
 * Attaches the stored bearer token to outgoing OkHttp requests and retries once after a 401. Login
 * and reissue paths pass through untouched, so they never carry a token or start a refresh. On a
 * 401 it reissues with the stored refresh token, saves the new pair and replays the request. If
 * the reissue fails, it clears stored credentials, notifies the failure handler and returns the
 * original 401.
 */
package com.belbetor.partners.data.intercepter

import com.belbetor.partners.domain.model.auth.PatchReissueRequestEntity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.domain.repository.auth.AuthRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Provider

class AuthInterceptor @Inject constructor(
    private val dataStore: NetworkPreference,
    private val authRepository: Provider<AuthRepository>,
    private val authFailureHandler: AuthFailureHandler
) : Interceptor {

    /**
     * Reads the token on every call, so a replay after a refresh carries the new token.
     */
    private fun getEncodedToken(): String = "Bearer ${dataStore.token}"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url.encodedPath
        val shouldRequestAuthenticatedHeaders = shouldRequestAuthenticatedHeaders(requestUrl)

        // 인증되지 않은 상태로 호출되는 경우 처리 (로그인, reissue 등)
        if (shouldRequestAuthenticatedHeaders.not()) {
            return chain.proceed(request)
        }

        // 일단 저장된 토큰으로 요청 진행
        val token = getEncodedToken()
        var response = proceedWithAuthorizationHeader(chain, request, token)

        // 401(Unauthorized) 에러 처리를 위한 로직
        if (response.code == 401) {
            // Bridges the suspending reissue call into OkHttp's synchronous intercept, blocking
            // this thread until the call finishes. One reissue at a time: a call that waited here
            // while another one reissued finds a new token and only replays.
            synchronized(this) { runBlocking {
                // 저장된 refresh token으로 인증 시도
                val isReissueSuccess = token != getEncodedToken() || tryRefreshToken()

                if (isReissueSuccess) {
                    // Releases the first 401 response before the chain proceeds a second time.
                    response.close()
                    response = proceedWithAuthorizationHeader(chain, request, getEncodedToken())
                } else {
                    // refresh 실패 → 저장된 값 삭제 후 authFailureHandler에 위임
                    dataStore.clear()
                    authFailureHandler.onAuthFailure()
                }
            } }
        }
        return response
    }

    private fun shouldRequestAuthenticatedHeaders(encodedPath: String): Boolean {
        // Uses an exact path match, so a prefix or trailing-slash variant is treated as
        // authenticated.
        return encodedPath != "/auth/partners/reissue" && encodedPath != "/auth/partners/login"
    }

    private fun proceedWithAuthorizationHeader(
        chain: Interceptor.Chain,
        request: Request,
        token: String
    ): Response {
        val newRequest = request.newBuilder()
            .addHeader("Authorization", token)
            .build()
        return chain.proceed(newRequest)
    }

    private suspend fun tryRefreshToken(): Boolean {
        // On success, both new tokens are stored before returning true. On any failure it returns
        // false and leaves the tokens unchanged.
        return authRepository.get().patchReissue(PatchReissueRequestEntity(dataStore.refreshToken)).fold(
            onSuccess = {
                dataStore.token = it.token
                dataStore.refreshToken = it.refreshToken
                true
            },
            onFailure = {
                false
            }
        )
    }
}

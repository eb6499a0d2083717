/*
 * Callback hook that the interceptor calls once a token refresh has failed.
 */
package com.belbetor.partners.data.intercepter

/**
 * 인증 실패(특히 refresh 실패) 시 호출되는 콜백.
 */
fun interface AuthFailureHandler {
    fun onAuthFailure()
}

/*
 * Closed set of one-shot login-screen actions: open main, call or web-view screens (web-view
 * carries its URL) or show a network-error toast.
 */
package com.belbetor.partners.presentation.login

sealed class LoginSideEffect {
    object LoginToMainActivity : LoginSideEffect()
    object LoginToCallActivity : LoginSideEffect()
    data class LoginToWebViewActivity(val url: String) : LoginSideEffect()
    object ToastNetworkError : LoginSideEffect()
}

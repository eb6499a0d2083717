/*
 * Defines the one-off events the my page screen sends out for navigation, toasts, logout and
 * opening chat.
 */
package com.belbetor.partners.presentation.mypage

sealed class MyPageSideEffect {
    object LogoutToLoginActivity : MyPageSideEffect()
    object NavigatePopUp : MyPageSideEffect()
    object NavigateToMartInfo : MyPageSideEffect()
    /**
     * The only effect that carries data; it hands the url on unchanged.
     */
    data class MainToWebViewActivity(
        val url: String,
    ) : MyPageSideEffect()
    object ToastNetworkError : MyPageSideEffect()
    object ChannelTalkOpenClicked : MyPageSideEffect()
}

/*
 * Closed set of one-off dashboard events, letting a when over them be exhaustive: a network-error
 * toast, four navigations, and showing channel talk.
 */
package com.belbetor.partners.presentation.dashboard

sealed class DashBoardSideEffect {
    object ToastNetworkError : DashBoardSideEffect()

    object NavigateToMyPage : DashBoardSideEffect()

    object NavigateToOrderManagement : DashBoardSideEffect()

    object NavigateToNoticeScreen : DashBoardSideEffect()

    object NavigateToNoticeDetail : DashBoardSideEffect()

    object ShowChannelTalk : DashBoardSideEffect()
}

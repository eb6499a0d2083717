/*
 * Builds the "마이페이지" screen, where MyPageRoute wires a MyPageViewModel to the stateless
 * MyPageScreen. Taps on the screen call view-model methods. The view model answers with one-shot
 * MyPageSideEffect values, and the route turns those into navigation callbacks, a toast or a
 * web-view launch. A logout confirmation dialog is layered on top whenever the state's
 * logOutDialog flag is set. MyPageListItem draws each menu row, and the preview renders the screen
 * with a default state.
 */
package com.belbetor.partners.presentation.mypage

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belbetor.partners.design.R
import com.belbetor.partners.design.common.PartnersChannelTalkButton
import com.belbetor.partners.design.common.PartnersDialog
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.util.extension.noRippleClickable
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun MyPageRoute(
    model: MyPageViewModel = hiltViewModel(),
    navigatePopUp: () -> Unit = {},
    navigateToMartInfo: () -> Unit = {},
    logoutToLoginActivity: () -> Unit = {},
    channelTalkShow: () -> Unit = {},
    mainToWebViewActivity: (String) -> Unit = {},
) {
    // The `by` delegate reads the orbit container's state as Compose State, so every new state the
    // view model reduces recomposes this route and the screen below it.
    val state by model.collectAsState()
    // The context is read here in composition because the side-effect handler below is not a
    // composable scope and cannot read LocalContext itself; the toast uses this captured value.
    val context = LocalContext.current

    // Each effect is handled once and forwarded to the matching callback; the callbacks default to
    // no-ops, so an unwired route silently ignores that navigation.
    model.collectSideEffect {
        when (it) {
            is MyPageSideEffect.NavigatePopUp -> {
                navigatePopUp()
            }

            is MyPageSideEffect.ToastNetworkError -> {
                Toast.makeText(context, "네트워크 에러가 발생하였습니다.", Toast.LENGTH_SHORT).show()
            }

            is MyPageSideEffect.NavigateToMartInfo -> {
                navigateToMartInfo()
            }

            is MyPageSideEffect.ChannelTalkOpenClicked -> {
                channelTalkShow()
            }

            is MyPageSideEffect.LogoutToLoginActivity -> {
                logoutToLoginActivity()
            }

            is MyPageSideEffect.MainToWebViewActivity -> {
                // This is the only effect that carries data; the URL travels inside the effect
                // rather than the state, so the route keeps no memory of which page was opened.
                mainToWebViewActivity(it.url)
            }
        }
    }

    // The "로그아웃하기" action button (onClickRight) is the one that logs out; "취소하기"
    // (onClickLeft) only dismisses, the same as tapping outside.
    if (state.logOutDialog) {
        // The dialog stays composed for as long as state.logOutDialog is true, so closing it
        // depends entirely on the view model clearing that flag in onDismissLogOutDialog or
        // logOut.
        PartnersDialog(
            title = "정말 로그아웃 하시겠습니까?",
            leftButtonText = "로그아웃하기",
            rightButtonText = "취소하기",
            onDismissRequest = { model.onDismissLogOutDialog() },
            onClickRight = { model.logOut() },
            onClickLeft = { model.onDismissLogOutDialog() },
        )
    }

    // Only method references and state cross this boundary, which keeps MyPageScreen free of the
    // view model and callable from the preview.
    MyPageScreen(
        state = state,
        onBackButtonClicked = model::onBackButtonClicked,
        martInfoButtonClicked = model::martInfoButtonClicked,
        logOutDialogClicked = model::logOutDialogClicked,
        onChannelTalkShowButtonClicked = model::onChannelTalkShowButtonClicked,
        onManualButtonClicked = model::onManualButtonClicked,
        onFAQButtonClicked = model::onFAQButtonClicked,
    )
}

/**
 * Every parameter has a default, so the screen can be composed with no arguments; with a default
 * state the list still renders and only the mart name is blank.
 */
@Composable
fun MyPageScreen(
    state: MyPageState = MyPageState(),
    onBackButtonClicked: () -> Unit = {},
    martInfoButtonClicked: () -> Unit = {},
    logOutDialogClicked: () -> Unit = {},
    onChannelTalkShowButtonClicked: () -> Unit = {},
    onManualButtonClicked: () -> Unit = {},
    onFAQButtonClicked: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            PartnersTopBar(
                navigationIcon = R.drawable.ic_arrow_left,
                onNavigationClick = onBackButtonClicked,
                title = "마이페이지",
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(paddingValues = innerPadding)
        ) {
            // martInfo is nullable, so until it is loaded the title shows an empty string but
            // keeps its padded slot in the layout.
            Text(
                text = state.martInfo?.name ?: "",
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 24.dp),
                style = PartnersTypography.title2,
                color = black1,
            )

            // The 8dp divider separates the mart-name header from the menu; each row below is
            // separated by 1.5dp dividers.
            PartnersDivider(thickness = 8.dp)
            MyPageListItem(
                R.drawable.ic_mart,
                title = "마트정보",
                onItemClick = martInfoButtonClicked,
            )
            PartnersDivider(thickness = 1.5.dp)

            MyPageListItem(
                R.drawable.ic_manual,
                title = "매뉴얼",
                onItemClick = onManualButtonClicked,
            )

            PartnersDivider(thickness = 1.5.dp)
            MyPageListItem(
                R.drawable.ic_faq,
                title = "자주 묻는 질문",
                onItemClick = onFAQButtonClicked,
            )

            PartnersDivider(thickness = 1.5.dp)
            // This row and the floating button further down share onChannelTalkShowButtonClicked,
            // so both entry points lead to the same side effect.
            MyPageListItem(
                R.drawable.ic_customer_center,
                title = "고객센터",
                onItemClick = onChannelTalkShowButtonClicked,
            )
            PartnersDivider(thickness = 1.5.dp)

            Spacer(modifier = Modifier.height(80.dp))

            // Tapping here only asks the view model to show the confirmation dialog; the actual
            // logout happens from the dialog in MyPageRoute.
            Text(
                text = "로그아웃",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .noRippleClickable(onClick = logOutDialogClicked),
                style = PartnersTypography.body2,
                color = gray4,
            )
            // The weighted spacer absorbs all remaining column height, which pins the channel
            // button to the bottom of the screen whatever the content height.
            Spacer(modifier = Modifier.weight(weight = 1f))
            PartnersChannelTalkButton(
                modifier = Modifier.padding(start = 16.dp, bottom = 24.dp),
                onClick = onChannelTalkShowButtonClicked,
            )
        }
    }
}

@Composable
fun MyPageListItem(
    @DrawableRes
    startImage: Int,
    title: String,
    onItemClick: () -> Unit = {},
) {
    // The click modifier is applied before padding, so the 20dp vertical padding is part of the
    // tappable area, not just the icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                onItemClick()
            }
            .padding(start = 16.dp, top = 20.dp, end = 12.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ImageVector.vectorResource parses the id as a vector drawable, so startImage must point
        // to a vector asset, not a bitmap.
        Image(
            imageVector = ImageVector.vectorResource(startImage),
            contentDescription = "customer_center",
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            style = PartnersTypography.body2,
            color = black1,
        )
        // The flexible spacer pushes the arrow to the row's end edge regardless of title length.
        Spacer(modifier = Modifier.weight(weight = 1f))
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
            contentDescription = "arrow_right",
        )
    }
}

/**
 * The preview supplies no view model or callbacks, so it shows the layout only and every tap is a
 * no-op.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun MyPageScreenPreview() {
    MyPageScreen()
}

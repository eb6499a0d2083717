/*
 * Renders the partner dashboard: a card with order counts per order state, a card with up to three
 * recent notices, then a chat button and the company footer. DashBoardRoute connects the Hilt view
 * model to the stateless DashBoardScreen. It starts the first load once, collects the orbit state,
 * and turns each side effect into a navigation callback or a toast. User taps call view model
 * methods rather than navigating directly, so navigation happens only after the view model posts
 * the matching side effect. The child composables only read DashBoardState and pass clicks upward.
 */
package com.belbetor.partners.presentation.dashboard

import android.widget.Toast
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belbetor.partners.design.common.CompanyInfoFooter
import com.belbetor.partners.design.common.PartnersChannelTalkButton
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.Black1
import com.belbetor.partners.design.theme.Gray1
import com.belbetor.partners.design.theme.Gray5
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity
import com.belbetor.partners.presentation.mock.MockPreviewData
import com.belbetor.partners.string.R
import com.belbetor.partners.util.extension.noRippleClickable
import com.belbetor.partners.util.formatDateYearMonthDay
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import kotlin.math.min

/**
 * The navigation lambdas default to no-ops, so any destination the caller does not supply is
 * silently ignored when its side effect arrives.
 */
@Composable
fun DashBoardRoute(
    dashBoardViewModel: DashBoardViewModel = hiltViewModel(),
    navigateToManagementScreen: () -> Unit = {},
    navigateToMyPage: () -> Unit = {},
    navigateToNoticeDetail: () -> Unit = {},
    noticeToNoticeScreen: () -> Unit = {},
    onShowChannelTalk: () -> Unit = {},
) {
    val context = LocalContext.current

    // 대시보드 데이터 조회
    LaunchedEffect(Unit) {
        dashBoardViewModel.initView()
    }

    // Delegating with by makes each read of state subscribe to the view model's state, so any new
    // state recomposes the screen below.
    val state by dashBoardViewModel.collectAsState()

    // 사이드 이펙트 처리
    dashBoardViewModel.collectSideEffect {
        when (it) {
            is DashBoardSideEffect.NavigateToOrderManagement -> navigateToManagementScreen()
            is DashBoardSideEffect.ToastNetworkError -> {
                // Uses the context captured from LocalContext above, since the side-effect block
                // is not composable and cannot read composition locals itself.
                Toast.makeText(context, R.string.network_error_text, Toast.LENGTH_SHORT).show()
            }

            is DashBoardSideEffect.NavigateToMyPage -> navigateToMyPage()
            is DashBoardSideEffect.NavigateToNoticeDetail -> navigateToNoticeDetail()
            is DashBoardSideEffect.NavigateToNoticeScreen -> noticeToNoticeScreen()
            is DashBoardSideEffect.ShowChannelTalk -> onShowChannelTalk()
        }
    }

    // The reload icon calls getOrdersStateCount instead of initView, so a manual refresh goes
    // through a different view model method than the first load.
    DashBoardScreen(
        viewState = state,
        navigateToManagementScreen = {
            dashBoardViewModel.navigateToOrderManagement()
        },
        onReloadClick = {
            dashBoardViewModel.getOrdersStateCount()
        },
        onMyPageIconClicked = {
            dashBoardViewModel.navigateToMyPage()
        },
        noticeDetailClicked = {
            dashBoardViewModel.navigateToNoticeDetail(it)
        },
        noticeBoxClicked = {
            dashBoardViewModel.navigateToNoticeScreen()
        },
        onShowChannelTalk = {
            dashBoardViewModel.onShowChannelTalk()
        },
    )
}

/**
 * Takes only state and lambdas, and every parameter has a default, so the preview can render it
 * from mock state without a view model.
 */
@Composable
fun DashBoardScreen(
    viewState: DashBoardState = DashBoardState(),
    navigateToManagementScreen: () -> Unit = {},
    onReloadClick: () -> Unit = {},
    onMyPageIconClicked: () -> Unit = {},
    noticeDetailClicked: (NoticeContentEntity) -> Unit = {},
    noticeBoxClicked: () -> Unit = {},
    onShowChannelTalk: () -> Unit = {},
) {
    // innerPadding is applied before verticalScroll, so scrolled content starts below the top bar
    // instead of sliding under it.
    Scaffold(
        topBar = {
            PartnersTopBar(
                actionsIcon = com.belbetor.partners.design.R.drawable.ic_mypage,
                onActionClick = {
                    onMyPageIconClicked()
                },
                navigationIcon = com.belbetor.partners.design.R.drawable.partners_top_logo,
                onNavigationClick = {},
                isDashBoardTopBar = true,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Gray1)
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            OrderSummaryBox(
                modifier = Modifier.padding(horizontal = 16.dp),
                viewState = viewState,
                navigateToManagementScreen = navigateToManagementScreen,
                onReloadClick = onReloadClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            NotificationBox(
                modifier = Modifier.padding(horizontal = 16.dp),
                viewState = viewState,
                noticeDetailClicked = noticeDetailClicked,
                noticeBoxClicked = noticeBoxClicked,
            )
            Spacer(modifier = Modifier.weight(1f))  // Spacer를 사용해 남은 공간을 모두 차지하게 함
            PartnersChannelTalkButton(
                modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
                onClick = onShowChannelTalk,
            )
            CompanyInfoFooter()
        }
    }
}

/**
 * The whole card opens order management. Modifier order matters here: shadow comes before clip so
 * the shadow is drawn outside the rounded shape. Clip comes before background so the white fill
 * follows the 12dp corners.
 */
@Composable
fun OrderSummaryBox(
    modifier: Modifier = Modifier,
    viewState: DashBoardState,
    navigateToManagementScreen: () -> Unit,
    onReloadClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(12.dp),
                spotColor = Color.Black.copy(alpha = 0.04f))
            .clip(RoundedCornerShape(12.dp))
            .noRippleClickable { navigateToManagementScreen() }
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 20.dp,
                bottom = 24.dp))
        {
            // The header and the count row share the same viewState, so one state update refreshes
            // both the timestamp and the counts.
            OrderSummaryHeader(viewState = viewState, onReloadClick = onReloadClick)
            OrderSummaryCount(
                viewState = viewState
            )
        }
    }
}

/**
 * There is no root container, so the Row, spacers and caption are emitted straight into the
 * caller's Column and stack vertically only because of that parent.
 */
@Composable
fun OrderSummaryHeader(
    viewState: DashBoardState,
    onReloadClick: () -> Unit,
) {
    // The icon turns whenever viewState.animatedState changes, easing out over 1000 ms. For
    // example, if the value goes from 0f to 360f, the icon makes one full turn and slows toward
    // the end. If the value is unchanged, it does not move.
    val animatedRotation by animateFloatAsState(
        targetValue = viewState.animatedState,
        animationSpec = tween(durationMillis = 1000, easing = LinearOutSlowInEasing),
        label = "reload_rotation"
    )

    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier) {
        Text(
            text = stringResource(id = R.string.order_management_text),
            color = Black1,
            style = PartnersTypography.subtitle1,
        )
        Image(
            imageVector = ImageVector.vectorResource(id = com.belbetor.partners.design.R.drawable.ic_arrow_right),
            contentDescription = "arrow_right"
        )
        Spacer(modifier = Modifier.weight(1f))
        // Shows a fixed prefix followed by updateTime exactly as stored in state; no formatting is
        // done here.
        Text(
            text = "최근 ${viewState.updateTime}",
            color = Gray5,
            style = PartnersTypography.body4,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // graphicsLayer rotates only the drawing, so the tap area stays fixed while the icon
        // spins.
        Image(
            imageVector = ImageVector.vectorResource(id = com.belbetor.partners.design.R.drawable.ic_reload),
            contentDescription = "reload",
            modifier = Modifier
                .graphicsLayer(rotationZ = animatedRotation)
                .noRippleClickable { onReloadClick() }
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.recent_days_text),
        color = Gray5,
        style = PartnersTypography.body4,
    )
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * The row is filled from orderStateCount by index. An empty list renders an empty row with no
 * placeholder.
 */
@Composable
fun OrderSummaryCount(
    modifier: Modifier = Modifier,
    viewState: DashBoardState,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Every entry becomes a lazy item, including hidden states. Those items compose to
        // nothing, so SpaceBetween spreads out only the visible columns.
        items(viewState.orderStateCount.size) { index ->
            OrderStateCountItem(orderState = viewState.orderStateCount[index])
        }
    }
}

/**
 * Emits nothing at all when the state reports itself invisible, instead of an empty placeholder.
 */
@Composable
fun OrderStateCountItem(orderState: GetOrdersStateCountEntity) {
    if (orderState.state.isVisible) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = orderState.state.stateName,
                color = Gray5,
                style = PartnersTypography.body3,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = orderState.count.toString(),
                color = Black1,
                style = PartnersTypography.title1,
            )
        }
    }
}

/**
 * Tapping the card background opens the notice list, while tapping a single notice opens its
 * detail through noticeDetailClicked.
 */
@Composable
fun NotificationBox(
    modifier: Modifier = Modifier,
    viewState: DashBoardState,
    noticeDetailClicked: (NoticeContentEntity) -> Unit = {},
    noticeBoxClicked: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(12.dp),
                spotColor = Color.Black.copy(alpha = 0.04f)) // 그림자 색상
            .clip(RoundedCornerShape(12.dp))
            .noRippleClickable { noticeBoxClicked() }
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp))
        {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier,
            ) {
                Text(
                    text = stringResource(id = R.string.noti_info_title_text),
                    color = Black1,
                    style = PartnersTypography.subtitle1,
                )
                Image(
                    imageVector = ImageVector.vectorResource(id = com.belbetor.partners.design.R.drawable.ic_arrow_right),
                    contentDescription = "arrow_right"
                )
            }
            PartnersDivider(Modifier.padding(vertical = 16.dp), 1.5.dp)

            // Caps the list at three notices and treats a null state or null content as zero. For
            // example, 5 notices give 3 rows, 2 give 2, and null gives none. The local val named
            // min does not hide kotlin.math.min below, because an Int cannot be called.
            val min = min(3, viewState.noticeForDashBoardState?.content?.size ?: 0)
            for (i in 0 until min) {
                // The loop runs only when content had at least one element, so content is non-null
                // here.
                val noticeContentEntity = viewState.noticeForDashBoardState?.content!![i]
                NotificationItem(
                    noticeContentEntity = noticeContentEntity,
                    index = i,
                    noticeDetailClicked = {
                        if (i == 0) it.isNewIconShouldShow = true
                        noticeDetailClicked.invoke(it)
                    },
                )
                // Adds a gap after every shown row except the last. The last index is min(2, size
                // - 1). With 2 notices the gap comes only after row 0; with 5 notices it comes
                // after rows 0 and 1.
                if (i != min(2, viewState.noticeForDashBoardState.content.size - 1)){
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}

/**
 * index controls the styling: 0 adds the new-dot icon and the stronger subtitle2 title. Any other
 * value, including the default -1, gives a plain body2 title.
 */
@Composable
fun NotificationItem(
    modifier: Modifier = Modifier,
    noticeContentEntity: NoticeContentEntity,
    index: Int = -1,
    noticeDetailClicked: (NoticeContentEntity) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .noRippleClickable {
                // Passes its own entity upward, so the caller's wrapper decides what to change
                // before forwarding it.
                noticeDetailClicked.invoke(noticeContentEntity)
            }
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier,
        ) {
            if (index == 0) {
                Image(
                    imageVector = ImageVector.vectorResource(id = com.belbetor.partners.design.R.drawable.ic_new_dot),
                    contentDescription = "noti_new_image"
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Long titles are cut to one line with an ellipsis, so a notice row never grows taller
            // because of its title.
            Text(
                text = noticeContentEntity.title,
                color = Black1,
                style = if (index == 0) PartnersTypography.subtitle2 else PartnersTypography.body2,
                overflow = TextOverflow.Ellipsis,
                softWrap = false, // 줄바꿈 방지
                maxLines = 1 // 한 줄만 표시
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // createdDate is shown only after formatDateYearMonthDay converts it, not as the raw
        // value.
        Text(
            text = formatDateYearMonthDay(noticeContentEntity.createdDate),
            color = Gray5,
            style = PartnersTypography.body3,
        )
    }
}

/**
 * Renders the screen with mock data and no-op callbacks, so no view model or network is involved.
 */
@Preview
@Composable
fun DashBoardScreenPreview() {
    DashBoardScreen(viewState = MockPreviewData.mockDashBoardStateData())
}

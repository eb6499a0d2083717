/*
 * Shows a paged list of notices under a header that reports the total notice count. NoticesRoute
 * starts both loads when it first appears, reads the view model's state and its paging flow, and
 * passes both to NoticesScreen. NoticesScreen draws the header, one row per loaded notice and,
 * while the state says loading, a loading overlay. Tapping a row reaches the view model's
 * navigateToNoticeDetail before the caller's callback. NotificationPagingItem draws one row and
 * uses its index to mark the first row as the newest.
 */
package com.belbetor.partners.presentation.dashboard.notice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.belbetor.partners.design.R
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity
import com.belbetor.partners.domain.model.order.notice.NoticesEntity
import com.belbetor.partners.presentation.dashboard.DashBoardState
import com.belbetor.partners.presentation.dashboard.DashBoardViewModel
import com.belbetor.partners.presentation.mock.MockPreviewData
import com.belbetor.partners.util.extension.noRippleClickable
import com.belbetor.partners.util.formatDateYearMonthDay
import kotlinx.coroutines.flow.flowOf
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun NoticesRoute(
    dashBoardViewModel: DashBoardViewModel = hiltViewModel(),
    navigatePopUp: () -> Unit = {},
    noticeDetailClicked: (NoticeContentEntity) -> Unit = {}
) {
    // LaunchedEffect keyed on Unit runs only when the route enters composition, so recompositions
    // do not send the two requests again.
    LaunchedEffect(Unit) {
        dashBoardViewModel.getToMartNotices()
        dashBoardViewModel.getToMartNoticeCount()
    }

    // Each new state the view model emits recomposes the screen, which updates the header count
    // and the loading overlay.
    val state by dashBoardViewModel.collectAsState()

    // Pages load as the list asks for them, so the item count grows while the user scrolls.
    val noticesList = dashBoardViewModel.notices.collectAsLazyPagingItems()

    NoticesScreen(
        viewState = state,
        noticesList = noticesList,
        onBackButtonClicked = navigatePopUp,
        noticeDetailClicked = {
            dashBoardViewModel.navigateToNoticeDetail(noticeContentEntity = it, isNoticePagingScreen = true)
            noticeDetailClicked(it)
        }
    )
}

@Composable
fun NoticesScreen(
    viewState: DashBoardState = DashBoardState(),
    noticesList: LazyPagingItems<NoticeContentEntity>,
    onBackButtonClicked: () -> Unit = {},
    noticeDetailClicked: (NoticeContentEntity) -> Unit = {}
) {

    Scaffold(
        topBar = {
            PartnersTopBar(
                title = "공지사항",
                navigationIcon = R.drawable.ic_arrow_left,
                onNavigationClick = { onBackButtonClicked() }
            )
        },
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(innerPadding),
            ) {
                // A fixed key keeps the header's identity stable while pages load below it.
                item(key = "notice_title") {
                    val totalCount = buildAnnotatedString {
                        append("총 ")
                        withStyle(style = SpanStyle(color = orange1)) {
                            // A null notice state falls back to 0, so the header reads "총 0건"
                            // until the count arrives.
                            append("${viewState.noticeForDashBoardState?.totalElements ?: 0}건")
                        }
                        append("의 공지사항이 있습니다.")
                    }

                    Text(
                        text = totalCount,
                        modifier = Modifier.padding(16.dp),
                        style = PartnersTypography.body2,
                    )

                    PartnersDivider(thickness = 8.dp)
                }

                items(
                    count = noticesList.itemCount,
                    key = { index -> noticesList.peek(index)?.id ?: index }
                ) { index ->
                    val item = noticesList[index]
                    // A slot that is not loaded yet draws no row, only the divider below.
                    if (item != null) {
                        val itemModifier = Modifier.padding(
                            start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp
                        )
                        // Only the first (latest) notice shows the "new" icon
                        item.isNewIconShouldShow = index == 0
                        // The row picks its icon and title style from index, not from the flag set
                        // above.
                        NotificationPagingItem(
                            modifier = itemModifier,
                            noticeContentEntity = item,
                            index = index,
                            noticeDetailClicked = { noticeDetailClicked(it) }
                        )
                    }
                    // Drawn for every slot, loaded or not, so dividers can appear before their
                    // rows do.
                    PartnersDivider(thickness = 1.5.dp)
                }
            }

            if (viewState.isLoading) {
                // Declared after the list inside the same content, so it is drawn over the list
                // rather than replacing it.
                LoadingScreen()
            }
        }
    )
}

/**
 * @param index: 최신 공지사항 판단 여부를 위해 사용
 */
@Composable
fun NotificationPagingItem(
    modifier: Modifier = Modifier,
    noticeContentEntity: NoticeContentEntity,
    index: Int = -1,
    noticeDetailClicked: (NoticeContentEntity) -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth().noRippleClickable {
            // The whole row, padding included, is the tap target, and it shows no ripple.
            noticeDetailClicked(noticeContentEntity)
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Only index 0 gets the dot and the 4dp gap. The default of -1 never matches, so
                // callers that pass no index get plain rows.
                if (index == 0) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_new_dot),
                        contentDescription = "noti_new_image",
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // The title stays on one line and is cut with an ellipsis. The first row uses
                // subtitle2 instead of body2.
                Text(
                    text = noticeContentEntity.title,
                    style = if (index == 0) PartnersTypography.subtitle2
                    else PartnersTypography.body2,
                    color = black1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = noticeContentEntity.createdDate.formatDateYearMonthDay(),
                style = PartnersTypography.body3,
                color = gray5,
            )
        }

        // SpaceBetween pushes this arrow to the far right, past the title and date column.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
            contentDescription = "noti_detail_image",
        )
    }
}

@Preview
@Composable
fun NoticesScreenPreview() {
    // PagingData.from wraps a fixed list, and flowOf emits it once, so the preview never loads
    // more pages.
    val noticeContentEntityMockFlow = flowOf(
        PagingData.from(MockPreviewData.mockNoticeEntityData.content)
    )

    // The header shows totalElements, 3, whatever the size of the mock content list.
    NoticesScreen(
        noticesList = noticeContentEntityMockFlow.collectAsLazyPagingItems(),
        viewState = DashBoardState(
            noticeForDashBoardState = NoticesEntity(
                content = MockPreviewData.mockNoticeEntityData.content,
                totalElements = 3
            )
        )
    )
}

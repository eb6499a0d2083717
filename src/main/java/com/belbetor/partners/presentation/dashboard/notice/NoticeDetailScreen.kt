/*
 * Shows the detail page of one notice chosen on the dashboard. NoticeDetailRoute collects the
 * dashboard view model's state and passes it to NoticeDetailScreen, which reads only
 * selectedNoticeContentEntity from it. The title row and formatted creation date form one list
 * item, and the notice body is rendered as HTML in a second item through HtmlContentView, which
 * wraps a platform WebView. The back arrow only calls the navigatePopUp callback; nothing here
 * changes state.
 */
package com.belbetor.partners.presentation.dashboard.notice

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.belbetor.partners.design.R
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.presentation.dashboard.DashBoardState
import com.belbetor.partners.presentation.dashboard.DashBoardViewModel
import com.belbetor.partners.util.formatDateYearMonthDay
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The view model comes from hiltViewModel, so the selected notice must already be set on the
 * instance this route receives; otherwise the title, date and body all fall back to empty strings.
 */
@Composable
fun NoticeDetailRoute(
    model: DashBoardViewModel = hiltViewModel(),
    navigatePopUp: () -> Unit = {}
) {
    // collectAsState subscribes to the Orbit container's state and recomposes this route whenever
    // a new DashBoardState is emitted.
    val state by model.collectAsState()
    NoticeDetailScreen(
        state = state,
        onBackButtonClicked = navigatePopUp
    )

}

/**
 * Default values for both parameters let the screen be composed with no view model, in which case
 * it shows an empty notice.
 */
@Composable
fun NoticeDetailScreen(
    state: DashBoardState = DashBoardState(),
    onBackButtonClicked: () -> Unit = {}
) {
    Scaffold(
        topBar = {
            PartnersTopBar(
                navigationIcon = R.drawable.ic_arrow_left,
                onNavigationClick = {
                    onBackButtonClicked()
                },
                title = "공지사항"
            )
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(innerPadding),
        ) {
            // Fixed keys let the LazyColumn keep each item's identity across recompositions; there
            // are exactly two items, title and content.
            item(key = "notice_detail_title") {
                val selectedNoticeContent = state.selectedNoticeContentEntity
                // A null selection counts as not new, so no dot is shown and the title uses body2.
                val isNew = selectedNoticeContent?.isNewIconShouldShow == true
                Column(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 24.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // A new notice gets a leading dot icon and the subtitle2 title style; any
                        // other notice gets body2 and no icon.
                        if (isNew) {
                            Image(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_new_dot),
                                contentDescription = "noti_new_image",
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        }

                        val title = selectedNoticeContent?.title ?: ""
                        Text(
                            text = title,
                            color = black1,
                            style = if (isNew) {
                                PartnersTypography.subtitle2
                            } else {
                                PartnersTypography.body2
                            }
                        )
                    }
                    // An empty date string is passed straight to formatDateYearMonthDay, so the
                    // shown text then depends on that helper.
                    val createdDate = selectedNoticeContent?.createdDate ?: ""
                    Text(
                        text = formatDateYearMonthDay(createdDate),
                        modifier = Modifier.padding(top = 4.dp),
                        color = gray5,
                        style = PartnersTypography.body3
                    )
                }
                // The divider sits inside the title item below the Column, and its 40 dp bottom
                // padding separates it from the HTML body.
                PartnersDivider(
                    modifier = Modifier.padding(bottom = 40.dp),
                    thickness = 1.5f
                )
            }
            item(
                key = "notice_detail_content"
            ) {
                // A missing selection or missing content yields an empty string, so the WebView
                // loads an empty page.
                val noticeDetail = state.selectedNoticeContentEntity?.content ?: ""
                HtmlContentView(
                    htmlContent = noticeDetail,
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp
                        )
                )
            }
        }
    }
}

@Composable
fun HtmlContentView(
    htmlContent: String,
    modifier: Modifier = Modifier
) {
    // The HTML is loaded only in factory, which AndroidView calls once when it creates the
    // WebView; no update block is passed here.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // A plain WebViewClient makes link clicks load inside this WebView rather than
                // being handed to another app.
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true // JavaScript 사용 설정
                // With a null base URL the page is loaded as about:blank, so relative links in the
                // content have no base to resolve against.
                loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
            }
        },
        modifier = modifier
    )
}

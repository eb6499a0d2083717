/*
 * Shows the refund product photos from the order refund view model's state in a full-screen black
 * viewer that you can swipe through, with a page counter and a close button. The route collects
 * the orbit state and passes it, with the pop-up callback, into the screen, which reads the image
 * URL list from that state. The status bar is black while the screen is composed and goes back to
 * the theme's onPrimary color when it is disposed. Pinch gestures on any image update one scale
 * value that every page shares.
 */
package com.belbetor.partners.presentation.order.refund.photo

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.presentation.order.refund.OrderRefundState
import com.belbetor.partners.presentation.order.refund.OrderRefundViewModel
import com.belbetor.partners.util.extension.noRippleClickable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import coil.compose.AsyncImage
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun OrderRefundPhotoDetailRoute(
    model: OrderRefundViewModel = hiltViewModel(),
    navigatePopUp: () -> Unit
) {
    // Each new state the view model emits recomposes the screen with the latest refund entity.
    val state by model.collectAsState()

    OrderRefundPhotoDetailScreen(orderRefundPhotoDetailViewState = state, onBackButtonClicked = navigatePopUp)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderRefundPhotoDetailScreen(
    orderRefundPhotoDetailViewState: OrderRefundState,
    onBackButtonClicked: () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // Read during composition so that onDispose restores this captured color. The effect is keyed
    // on the controller, so recompositions do not set the status bar again.
    val originColor = MaterialTheme.colorScheme.onPrimary

    // Black status bar while the viewer is shown, restored to the original color on leave
    DisposableEffect(systemUiController) {
        systemUiController.setStatusBarColor(color = Color.Black)

        onDispose {
            systemUiController.setStatusBarColor(color = originColor)
        }
    }

    val refundProductImageUrls = orderRefundPhotoDetailViewState.getOrderRefundsEntity.refundProductImageUrls
    // The page count is a lambda over the list size, so the pager follows the current list. An
    // empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { refundProductImageUrls.size })

    // Remembered outside the pager, so every page shares one zoom level, and a zoom made on one
    // photo is still applied after swiping.
    var scale by remember { mutableStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val state = rememberTransformableState { zoomChange, offsetChange, _ ->
        scale *= zoomChange
        offset += offsetChange
    }
    // Pads the 1-based page to two digits: index 0 shows "01" and index 9 shows "10". Numbers of
    // 10 or more are shown as they are.
    val pageNumber = if (pagerState.currentPage + 1 < 10) "0" + (pagerState.currentPage + 1) else (pagerState.currentPage + 1).toString()
    // Uses the same padding for the total, so 3 images with the first page shown give "01 / 03".
    // An empty list gives "00".
    val refundProductImageCount = if (refundProductImageUrls.size < 10) "0" + refundProductImageUrls.size.toString() else refundProductImageUrls.size.toString()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(18.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This weighted spacer and the one after the label split the free width equally. The
            // label's 34dp start padding offsets the close icon's width, which keeps the counter
            // near the center.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 34.dp),
                text = "$pageNumber / $refundProductImageCount",
                style = PartnersTypography.subtitle2,
                textAlign = TextAlign.Center,
                color = Color.White
            )
            Spacer(modifier = Modifier.weight(1f))
            Image(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.CenterVertically)
                    .noRippleClickable { onBackButtonClicked() },
                imageVector = ImageVector.vectorResource(R.drawable.ic_white_close),
                contentDescription = null
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
        // The weight lets the pager take all the height left below the header row.
        HorizontalPager(modifier = Modifier.weight(1f), state = pagerState) { page ->
            Box(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
                // The aspect ratio fixes a 3:4 box and Crop fills it. The scale is applied in the
                // graphics layer, so zoom enlarges the drawing without changing the layout. The
                // placeholder shows while loading and on failure.
                AsyncImage(
                    modifier = Modifier
                        .aspectRatio(0.75f)
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale
                        )
                        .transformable(state = state)
                        .align(Alignment.Center),
                    model = refundProductImageUrls[page],
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.thumbnail_placeholder),
                    error = painterResource(id = R.drawable.thumbnail_placeholder),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

}

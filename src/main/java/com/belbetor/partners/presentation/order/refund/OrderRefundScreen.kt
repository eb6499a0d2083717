/*
 * Shows a refund request for one order and lets the partner approve or reject it, built on an
 * Orbit view model. The route reads the view model's state, starts loading for the order id once,
 * and turns one-shot side effects into navigation callbacks or toasts. The screen itself holds no
 * state: it draws the top bar, the refund details list, a loading overlay and two action buttons,
 * and passes clicks back as callbacks. Each product row reads its label and value pairs from the
 * state's product list by position.
 */
package com.belbetor.partners.presentation.order.refund

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersBorderButton
import com.belbetor.partners.design.common.PartnersDialog
import com.belbetor.partners.design.common.PartnersMainButton
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.domain.model.order.refund.OrderRefundEntity
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun OrderRefundRoute(
    orderId: Int,
    orderRefundViewModel: OrderRefundViewModel = hiltViewModel(),
    orderRefundRejectClicked: (Int) -> Unit = {},
    navigatePopUp: () -> Unit = {},
    navigateRefundPhotoDetail: () -> Unit = {},
) {
    // Delegated state is read again on every emission, so the dialog flag, the loading flag and
    // the list below all recompose from this one value.
    val state by orderRefundViewModel.collectAsState()
    // The key is Unit, so initialisation runs once when the route enters composition and does not
    // restart on recomposition, even if a different orderId is passed later.
    LaunchedEffect(Unit) { orderRefundViewModel.initViewModel(orderId) }
    val context = LocalContext.current

    // Side effects arrive once each. Every branch either calls a navigation lambda supplied by the
    // caller or shows a toast using the context captured above.
    orderRefundViewModel.collectSideEffect {
        when (val sideEffect = it) {
            OrderRefundSideEffect.NavigatePopUp -> navigatePopUp()
            is OrderRefundSideEffect.NavigateRefundReject ->
                orderRefundRejectClicked(sideEffect.refundId)

            // The toast is shown before popping, so it stays visible after this screen leaves the
            // back stack.
            OrderRefundSideEffect.SuccessApproveRefund -> {
                Toast.makeText(context, "환불 완료되었습니다.", Toast.LENGTH_SHORT).show()
                navigatePopUp()
            }

            is OrderRefundSideEffect.ToastNetworkError ->
                Toast.makeText(
                    context,
                    com.belbetor.partners.string.R.string.network_error_text,
                    Toast.LENGTH_SHORT,
                ).show()

            OrderRefundSideEffect.NavigateRefundPhotoDetail ->
                navigateRefundPhotoDetail()
        }
    }

    // The dialog is drawn only while the state flag is true. Its callbacks go to the view model,
    // so the dialog closes only when the view model clears that flag.
    if (state.orderRefundDialogState) {
        PartnersDialog(
            content = "환불을 완료하시겠습니까?\n완료 시, 환불이 정상적으로 처리됩니다.",
            leftButtonText = "완료하기",
            rightButtonText = "취소하기",
            onDismissRequest = orderRefundViewModel::onDismissRefundDialog,
            onClickRight = orderRefundViewModel::onRefundConfirmClicked,
            onClickLeft = orderRefundViewModel::onDismissRefundDialog,
        )
    }

    // Only state and view-model method references are passed down. This keeps OrderRefundScreen
    // free of the view model, so it can render with its default arguments.
    OrderRefundScreen(
        orderRefundState = state,
        onBackButtonClicked = orderRefundViewModel::onBackButtonClicked,
        onRefundButtonClicked = orderRefundViewModel::onRefundButtonClicked,
        onRefundRejectButtonClicked = orderRefundViewModel::onRefundRejectButtonClicked,
        onRefundPhotoDetailClicked = orderRefundViewModel::onRefundPhotoDetailClicked,
    )
}

/**
 * Every parameter has a default, so the screen can render with an empty OrderRefundState and
 * callbacks that do nothing.
 */
@Composable
fun OrderRefundScreen(
    orderRefundState: OrderRefundState = OrderRefundState(),
    onBackButtonClicked: () -> Unit = {},
    onRefundButtonClicked: () -> Unit = {},
    onRefundRejectButtonClicked: () -> Unit = {},
    onRefundPhotoDetailClicked: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            PartnersTopBar(
                navigationIcon = com.belbetor.partners.design.R.drawable.ic_arrow_left,
                onNavigationClick = onBackButtonClicked,
                title = "환불 요청 확인",
            )
        },
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(innerPadding),
            ) {
                OrderRefundListContent(
                    state = orderRefundState,
                    onRefundPhotoDetailClicked = onRefundPhotoDetailClicked,
                )
            }

            if (orderRefundState.isLoading) {
                // It is emitted after the LazyColumn in the same content slot, so it is drawn over
                // the list while isLoading is true.
                LoadingScreen()
            }
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(8.dp)
                    .background(Color.White)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons use weight 1f, so they split the row width evenly around the 8dp
                // gap. The third argument is passed by position as false.
                PartnersBorderButton(Modifier.weight(1f), "환불거절", false) {
                    onRefundRejectButtonClicked()
                }
                // Enabled is fixed to true, so a tap always reaches the view model. The view model
                // decides whether to show the confirm dialog.
                PartnersMainButton(
                    modifier = Modifier.weight(1f),
                    text = "환불완료",
                    enabled = true,
                ) {
                    onRefundButtonClicked()
                }
            }
        },
    )
}

/**
 * Draws one product row. orderProduct supplies only the thumbnail, and the text rows come from
 * orderRefundState.orderRefundProductList at index. The index must be within that list's range, or
 * the lookup throws.
 */
@Composable
fun OrderRefundProductItem(
    modifier: Modifier = Modifier,
    orderProduct: OrderRefundEntity,
    orderRefundState: OrderRefundState = OrderRefundState(),
    index: Int,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // The placeholder and error use the same drawable, so the 60dp rounded slot looks the same
        // while loading and after a failed load.
        AsyncImage(
            model = orderProduct.thumbnail,
            contentDescription = "product image",
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(id = com.belbetor.partners.design.R.drawable.thumbnail_placeholder),
            error = painterResource(id = com.belbetor.partners.design.R.drawable.thumbnail_placeholder),
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier.padding(start = 16.dp),
        ) {
            // Each entry of the inner list becomes one label and value line. For example, an inner
            // list with three entries stacks three lines beside the image.
            for (productInfo in orderRefundState.orderRefundProductList[index]) {
                OrderRefundItemInfo(productInfo.title, productInfo.content)
            }
        }
    }
}

/**
 * Lays out one label and value pair as a single horizontal line.
 */
@Composable
fun OrderRefundItemInfo(
    title: String,
    content: String,
) {
    // The 0.3 and 0.7 weights split whatever width the row is given. For example, a 300dp row
    // gives the title 90dp and the content 210dp. The bottom padding spaces out stacked rows.
    Row(modifier = Modifier.padding(bottom = 12.dp)) {
        Text(
            modifier = Modifier.weight(0.3f),
            text = title,
            style = PartnersTypography.body2,
            color = gray5,
        )
        Text(
            modifier = Modifier.weight(0.7f),
            text = content,
            style = PartnersTypography.body2,
            color = black1,
        )
    }
}

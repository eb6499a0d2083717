/*
 * Builds the Compose screen where a partner partially rejects an order, driven by the shared
 * OrderDetailViewModel. OrderPartRejectRoute collects the view model's state and side effects and
 * passes view-model callbacks into the stateless OrderPartRejectScreen. It also overlays the
 * reason bottom sheet and the confirmation dialog whenever their state flags are set. Per-product
 * rows from orderPartRejectItems use PartRejectCount and PartRejectReason to edit each product's
 * reject count and reason. On SuccessOrderPartReject the route shows a toast and navigates back.
 */
package com.belbetor.partners.presentation.order.reject.part

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersBasicTextField
import com.belbetor.partners.design.common.PartnersBorderButton
import com.belbetor.partners.design.common.PartnersDialog
import com.belbetor.partners.design.common.PartnersMainButton
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray3
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.order.PartRejectReason
import com.belbetor.partners.presentation.order.detail.OrderDetailSideEffect
import com.belbetor.partners.presentation.order.detail.OrderDetailState
import com.belbetor.partners.presentation.order.detail.OrderDetailViewModel
import com.belbetor.partners.presentation.order.detail.PartRejectDialogType
import com.belbetor.partners.string.R
import com.belbetor.partners.util.extension.noRippleClickable
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Connects the view model to the screen and owns every Android-specific effect: toasts, back
 * navigation, the bottom sheet and the dialog.
 */
@Composable
fun OrderPartRejectRoute(
    orderDetailViewModel: OrderDetailViewModel = hiltViewModel(),
    onBackButtonClicked: () -> Unit
) {
    // Delegated as Compose state, so each new OrderDetailState recomposes the screen, the sheet
    // and the dialog together.
    val state: OrderDetailState by orderDetailViewModel.collectAsState()
    val context = LocalContext.current
    // Only the success and network-error effects are handled here; any other OrderDetailSideEffect
    // falls into the empty else branch and is dropped.
    orderDetailViewModel.collectSideEffect {
        when (it) {
            is OrderDetailSideEffect.SuccessOrderPartReject -> {
                Toast.makeText(context, "부분거절 하였습니다.", Toast.LENGTH_SHORT).show()
                // After success, the route leaves through the same callback as the top bar's back
                // arrow.
                onBackButtonClicked()
            }
            is OrderDetailSideEffect.ToastNetworkError -> Toast.makeText(context, R.string.network_error_text, Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    // The cancel button gets onBackButtonClicked directly, so cancelling only navigates away and
    // never calls into the view model.
    OrderPartRejectScreen(
        orderDetailState = state,
        onBackButtonClicked = onBackButtonClicked,
        onMinusButtonClicked = orderDetailViewModel::onMinusButtonClicked,
        onPlusButtonClicked = orderDetailViewModel::onPlusButtonClicked,
        onPartRejectBottomSheetClicked = orderDetailViewModel::onPartRejectBottomSheetClicked,
        onOrderPartRejectCancelButtonClicked = onBackButtonClicked,
        onCurrentPartRejectDisChanged = orderDetailViewModel::onCurrentPartRejectDisChanged,
        onPartRejectAcceptDialogClicked = orderDetailViewModel::onPartRejectAcceptDialogClicked,
        onCurrentPartRejectChange = orderDetailViewModel::onCurrentPartRejectChange,
    )

    // The sheet stays composed only while partRejectBottomSheetState is true; onDismissBottomSheet
    // is the path that closes it.
    if (state.partRejectBottomSheetState) {
        // 바텀시트 팝업
        OrderPartRejectBottomSheetDialog(
            state = state,
            onCurrentPartRejectChange = orderDetailViewModel::onCurrentPartRejectChange,
            onDismiss = orderDetailViewModel::onDismissBottomSheet
        )
    }
    // The longer warning is chosen only when soldOutActionType is "ALTERNATIVES" and at least one
    // product is marked SOLD_OUT. For example, an ALTERNATIVES order with one SOLD_OUT row gets
    // the alternatives message, and the same order with only ETC reasons gets the short one.
    // Because && short-circuits, orderProducts!! is evaluated only for ALTERNATIVES orders, and it
    // must be non-null there.
    if (state.partRejectAcceptDialog) {
        // 팝업
        val message =
            if (state.getDetailOrderEntity.soldOutActionType?.enum == "ALTERNATIVES" &&
                state.getDetailOrderEntity.orderProducts!!.any { it.currentPartRejectReason == PartRejectReason.SOLD_OUT }
            ) {
                "해당 주문은 상품 품절 시 \n대체상품 받기 주문 건입니다.\n정말 부분거절 처리하시겠습니까?"
            } else {
                "정말 부분거절 처리하시겠습니까?"
            }

        // "거절하기" (onClickRight) carries out the reject and "취소하기" (onClickLeft) cancels.
        // Dismissing the dialog acts the same as cancelling.
        PartnersDialog(
            content = message,
            leftButtonText = "거절하기",
            rightButtonText = "취소하기",
            onClickLeft = orderDetailViewModel::onDismissAcceptDialog,
            onClickRight = orderDetailViewModel::onPartRejectAcceptDialogClicked,
            onDismissRequest = orderDetailViewModel::onDismissAcceptDialog
        )
    }
}

/**
 * Holds no state of its own and takes every action as a callback, so the defaults let it render in
 * previews with an empty OrderDetailState.
 */
@Composable
fun OrderPartRejectScreen(
    orderDetailState: OrderDetailState = OrderDetailState(),
    onBackButtonClicked: () -> Unit = {},
    onMinusButtonClicked: (OrderProductEntity) -> Unit = {},
    onPlusButtonClicked: (OrderProductEntity) -> Unit = {},
    onPartRejectBottomSheetClicked: (PartRejectReason?, OrderProductEntity) -> Unit = { _, _ -> },
    onOrderPartRejectCancelButtonClicked: () -> Unit = {},
    onCurrentPartRejectDisChanged: (String, OrderProductEntity) -> Unit = { _, _ -> },
    onPartRejectAcceptDialogClicked: (PartRejectDialogType) -> Unit = {},
    onCurrentPartRejectChange: (PartRejectReason?) -> Unit = {}
) {
    // Collects products whose count and reason disagree: a reason with a count of 0 or less, or a
    // positive count with no reason. For example, count 2 with a null reason is an error, while
    // count 0 with a null reason is not. A null product list yields an empty list.
    val existPartRejectError =
        orderDetailState.getDetailOrderEntity.orderProducts?.filter { product ->
            (product.currentPartRejectCount <= 0 && product.currentPartRejectReason != null) ||
                    (product.currentPartRejectCount > 0 && product.currentPartRejectReason == null)
        } ?: emptyList()

    // True when at least one product has both a positive count and a reason; a null product list
    // gives false.
    val existPartReject =
        orderDetailState.getDetailOrderEntity.orderProducts?.any { product ->
            product.currentPartRejectCount > 0 && product.currentPartRejectReason != null
        } ?: false

    Scaffold(
        topBar = {
            PartnersTopBar(
                title = stringResource(id = R.string.order_part_reject_title_text),
                navigationIcon = com.belbetor.partners.design.R.drawable.ic_arrow_left,
                onNavigationClick = onBackButtonClicked
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(8.dp)
                    .background(Color.White)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                PartnersBorderButton(
                    modifier = Modifier.weight(1f),
                    text = "취소하기",
                    onClick = onOrderPartRejectCancelButtonClicked
                )
                // Enabled only when at least one row is fully filled and no row is half-filled.
                // For example, A(1, SOLD_OUT) with B(0, null) enables it, but giving B a reason
                // while its count stays 0 disables it. A tap passes PartRejectDialogType.ACCEPT to
                // the view model.
                PartnersMainButton(
                    modifier = Modifier.weight(1f),
                    text = "거절하기",
                    enabled = existPartReject && existPartRejectError.isEmpty(),
                    onClick = {
                        onPartRejectAcceptDialogClicked(
                            PartRejectDialogType.ACCEPT
                        )
                    }
                )
            }
        },
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(innerPadding),
                content = orderPartRejectItems(
                    state = orderDetailState,
                    onCurrentPartRejectChange = onCurrentPartRejectChange,
                    onMinusButtonClicked = onMinusButtonClicked,
                    onPlusButtonClicked = onPlusButtonClicked,
                    onPartRejectBottomSheetClicked = onPartRejectBottomSheetClicked,
                    onCurrentPartRejectDisChanged = onCurrentPartRejectDisChanged
                )
            )
            if (orderDetailState.isLoading) {
                // Placed after the LazyColumn in the same content slot, so it draws over the list
                // while isLoading is true.
                LoadingScreen()
            }
        })
}

/**
 * Stepper for one product's reject count, kept between 0 and orderCount only by this UI. At either
 * limit the button turns gray3 and its tap is ignored, so the callbacks never see an out-of-range
 * request.
 */
@Composable
fun PartRejectCount(
    orderCount: Int,
    currentPartRejectCount: Int,
    onMinusButtonClicked: () -> Unit = {},
    onPlusButtonClicked: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "부분거절 수량",
            style = PartnersTypography.body2,
            color = gray5)
        Row(
            horizontalArrangement = Arrangement.spacedBy(13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // At a count of 0 or below the minus icon is gray and inert, so the count cannot be
            // pushed negative from here.
            Image(imageVector = ImageVector.vectorResource(id = com.belbetor.partners.design.R.drawable.ic_minus_button),
                contentDescription = "minus_button",
                colorFilter = ColorFilter.tint(if (currentPartRejectCount <= 0) gray3 else gray5),
                modifier = Modifier.noRippleClickable { if (currentPartRejectCount > 0) onMinusButtonClicked() })
            Text(text = "$currentPartRejectCount",
                style = PartnersTypography.title2,
                color = black1)
            // The plus tap is ignored once the count reaches orderCount. For example, with
            // orderCount 3 and a count of 3 the icon turns gray and does nothing.
            Image(imageVector = ImageVector.vectorResource(id = com.belbetor.partners.design.R.drawable.ic_plus_button),
                contentDescription = "plus_button",
                colorFilter = ColorFilter.tint(if (orderCount <= currentPartRejectCount) gray3 else gray5),
                modifier = Modifier.noRippleClickable { if (orderCount > currentPartRejectCount) onPlusButtonClicked() })
        }
    }
}

/**
 * Reason picker for one product. Tapping the box passes the current reason to the bottom-sheet
 * callback, and the trailing icon clears a chosen reason. SOLD_OUT adds a detail line below the
 * box, and PARTIAL_REJECT_ETC adds a free-text field.
 */
@Composable
fun PartRejectReason(
    currentPartRejectReason: PartRejectReason?,
    currentPartRejectDisReason: String?,
    onPartRejectBottomSheetClicked: (PartRejectReason?) -> Unit = {},
    onCurrentPartRejectDisChanged: (String) -> Unit = {},
    onCurrentPartRejectChange: (PartRejectReason?) -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {

        // Every element is positioned relative to selectSection by the constraint helpers. The
        // detail text and the input field are composed only for their matching reason, so at most
        // one of them appears at a time.
        val (reasonText, selectSection, soldOutErrorText, inputSection) = createRefs()
        Text(
            modifier = Modifier.constrainAs(reasonText, titleConstraints(selectSection)),
            text = "부분거절 사유",
            style = PartnersTypography.body2,
            color = gray5
        )
        Row(
            modifier = Modifier
                .constrainAs(selectSection, anchorConstraints())
                .border(1.dp, gray3, MaterialTheme.shapes.small)
                .padding(horizontal = 12.dp, vertical = 9.dp)
                .noRippleClickable { onPartRejectBottomSheetClicked(currentPartRejectReason) },
            horizontalArrangement = Arrangement.spacedBy(80.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no reason chosen, a gray4 placeholder is shown; otherwise the reason's
            // reasonName is shown in black1.
            Text(
                text = currentPartRejectReason?.reasonName ?: "선택해 주세요.",
                style = PartnersTypography.body2,
                color = if (currentPartRejectReason == null) gray4 else black1
            )
            // The arrow icon appears while no reason is chosen, and the close icon appears once
            // one is set. The click handler acts only in the second case, so tapping the arrow
            // does nothing beyond the row's own click.
            Image(imageVector = if (currentPartRejectReason == null) ImageVector.vectorResource(id = com.belbetor.partners.design.R.drawable.ic_arror_bottom_v2) else ImageVector.vectorResource(id = com.belbetor.partners.design.R.drawable.ic_close_gray),
                contentDescription = "arrow_bottom_button",
                colorFilter = ColorFilter.tint(gray5),
                modifier = Modifier.noRippleClickable {
                    if (currentPartRejectReason != null) {
                        // First resets the current reason to null, then reports null through the
                        // bottom-sheet callback.
                        onCurrentPartRejectChange(null)
                        onPartRejectBottomSheetClicked(null)
                    }
                })
        }
        // After this equality check, currentPartRejectReason is smart-cast to non-null, so
        // reasonDetailContent is read directly; a null detail falls back to an empty orange line.
        if (currentPartRejectReason == PartRejectReason.SOLD_OUT) {
            val errorReason = currentPartRejectReason.reasonDetailContent ?: ""
            // 상품 품절 사유
            Text(
                modifier = Modifier.constrainAs(soldOutErrorText, detailConstraints(selectSection)
                ),
                text = errorReason,
                style = PartnersTypography.body3,
                color = orange1
            )
        }

        // The field shows the stored free text, or an empty string when it is null, limited to one
        // line. Each edit goes to onCurrentPartRejectDisChanged.
        if (currentPartRejectReason == PartRejectReason.PARTIAL_REJECT_ETC) {
            //  기타 부분거절 사유
            PartnersBasicTextField(
                modifier = Modifier.constrainAs(inputSection, inputConstraints(selectSection)),
                value = currentPartRejectDisReason ?: "",
                placeholderText = "기타 사유를 입력해 주세요.",
                onValueChange = onCurrentPartRejectDisChanged,
                maxLines = 1
            )
        }
    }
}

/**
 * Uses PARTIAL_REJECT_ETC so the preview renders the free-text input filled with sample text.
 */
@Preview
@Composable
fun PartRejectReasonPreview() {
    PartRejectReason(currentPartRejectReason = PartRejectReason.PARTIAL_REJECT_ETC, currentPartRejectDisReason = "기타 사유")
}

/*
 * Renders the order rejection flow. A route composable binds an Orbit view model to a stateless
 * screen, and that screen lists every rejection reason along with a free-text field and cancel and
 * reject buttons. State flows down from the view model as OrderRejectState, and each user action
 * goes back up as a method reference on the view model. One-time events arrive as side effects,
 * and the route turns them into toasts or back navigation. The confirmation dialog and the loading
 * overlay are driven only by flags in the state, so showing or hiding them depends on the view
 * model updating that state.
 */
package com.belbetor.partners.presentation.order.reject

import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersBasicTextField
import com.belbetor.partners.design.common.PartnersBorderButton
import com.belbetor.partners.design.common.PartnersDialog
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.common.PartnersMainButton
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray2
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.util.extension.noRippleClickable

/**
 * Stateful entry point. The view model defaults to one supplied by Hilt for the current navigation
 * destination, so callers normally pass only the back callback.
 */
@Composable
fun OrderRejectRoute(
    soldType: String,
    onBackButtonClicked: () -> Unit,
    orderRejectViewModel: OrderRejectViewModel = hiltViewModel()
) {
    // Delegated with by, so each new state the view model emits recomposes this route and the
    // screen below with the latest value.
    val state by orderRejectViewModel.collectAsState()
    // Read during composition because the side-effect lambda below needs a Context for Toast and
    // cannot read composition locals itself.
    val context = LocalContext.current

    // Side effects are one-shot events rather than state, so each toast appears once per event and
    // not again on every recomposition.
    orderRejectViewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is OrderRejectSideEffect.NavigateBack -> {
                onBackButtonClicked()
            }
            is OrderRejectSideEffect.ToastNetworkError -> {
                Toast.makeText(context, "네트워크 에러가 발생했습니다.", Toast.LENGTH_SHORT).show()
            }
            is OrderRejectSideEffect.SuccessOrderReject -> {
                // A successful rejection both tells the user and leaves the screen. It calls the
                // outer callback directly, without another round trip through the view model.
                Toast.makeText(context, "주문이 거절되었습니다.", Toast.LENGTH_SHORT).show()
                onBackButtonClicked()
            }
        }
    }

    // The dialog exists in composition only while this flag is true. Removing it relies on the
    // view model clearing orderRejectDialogState.
    if (state.orderRejectDialogState) {
        PartnersDialog(
            content = "정말 주문거절 처리하시겠습니까?",
            leftButtonText = "거절하기",
            rightButtonText = "취소하기",
            onDismissRequest = orderRejectViewModel::onDismissDialog,
            onClickRight = orderRejectViewModel::onConfirmButtonClicked,
            onClickLeft = orderRejectViewModel::onDismissDialog,
        )
    }

    // Every handler is a bound reference to the view model, which keeps OrderRejectScreen free of
    // its own state.
    OrderRejectScreen(
        orderRejectState = state,
        onBackButtonClicked = orderRejectViewModel::onBackButtonClicked,
        onReasonClicked = orderRejectViewModel::onReasonClicked,
        onEtcReasonValueChanged = orderRejectViewModel::onEtcReasonValueChanged,
        onCancelButtonClicked = orderRejectViewModel::onCancelButtonClicked,
        onShowDialogButtonClicked = orderRejectViewModel::onShowDialogButtonClicked,
    )
}

/**
 * Stateless screen. Every parameter has a default, so it can be composed with an empty
 * OrderRejectState and no-op callbacks.
 */
@Composable
fun OrderRejectScreen(
    orderRejectState: OrderRejectState = OrderRejectState(),
    onBackButtonClicked: () -> Unit = {},
    onReasonClicked: (OrderRejectReason) -> Unit = {},
    onEtcReasonValueChanged: (String) -> Unit = {},
    onCancelButtonClicked: () -> Unit = {},
    onShowDialogButtonClicked: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            PartnersTopBar(
                navigationIcon = com.belbetor.partners.design.R.drawable.ic_arrow_left,
                title = stringResource(com.belbetor.partners.string.R.string.order_reject_title_text),
                onNavigationClick = onBackButtonClicked,
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(8.dp)
                    .background(Color.White)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                PartnersBorderButton(
                    modifier = Modifier.weight(1f),
                    text = "취소하기",
                    buttonMode = false,
                    onClick = onCancelButtonClicked
                )
                // The reject button stays disabled until a reason is selected. While
                // isSelectedReason is null, it cannot open the confirmation dialog.
                PartnersMainButton(
                    modifier = Modifier.weight(1f),
                    text = "거절하기",
                    enabled = orderRejectState.isSelectedReason != null,
                    onClick = onShowDialogButtonClicked
                )
            }
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(innerPadding)
        ) {
            // Fixed string keys keep these non-reason items distinct from the enum-keyed rows
            // below.
            item(key = "reject_reason_title_divider") {
                Canvas(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .height(height = 8.dp)
                ) {
                    // Fills the whole 8 dp tall canvas with gray2, forming a thick section
                    // separator.
                    drawRect(color = gray2)
                }
            }

            // Builds one row per OrderRejectReason constant, in declaration order, keyed by the
            // enum value itself. Because of this, a change in selection only changes isSelected
            // and does not re-key rows. With three constants, for example, count is 3 and index 2
            // maps to the third constant.
            items(
                count = OrderRejectReason.values().size,
                key = { OrderRejectReason.values()[it] }
            ) { index ->
                OrderRejectReasonItem(
                    orderRejectReason = OrderRejectReason.values()[index],
                    isSelected =
                    orderRejectState.isSelectedReason == OrderRejectReason.values()[index],
                    onReasonClicked = onReasonClicked
                )
            }

            // The etc text field is always shown and always displays rejectEtcReason from state,
            // whichever reason is selected.
            item(key = "reject_reason_etc") {
                PartnersBasicTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    value = orderRejectState.rejectEtcReason,
                    onValueChange = onEtcReasonValueChanged,
                    placeholderText = "기타 사유를 입력해 주세요.",
                    // Editable only while the etc reason is selected
                    readOnly = orderRejectState.isSelectedReason != OrderRejectReason.ALL_REJECT_ETC,
                )
                PartnersDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    thickness = 8f
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = "*거절하기 클릭 시, 즉시 주문거절 처리되니 유의 바랍니다.\n*이미 처리된 기능은 되돌릴 수 없으니, 신중히 처리 부탁드립니다.",
                    color = gray5,
                    style = PartnersTypography.body3,
                )
            }
        }

        // Emitted after the list inside the Scaffold body, so the loading screen is placed over
        // the content while isLoading is true.
        if (orderRejectState.isLoading) {
            LoadingScreen()
        }
    }
}

@Composable
fun OrderRejectReasonItem(
    orderRejectReason: OrderRejectReason,
    isSelected: Boolean,
    onReasonClicked: (OrderRejectReason) -> Unit = {},
) {
    // The whole row, icon and label together, is the click target. It reports its own reason
    // upward and leaves the selection to the caller's state.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .noRippleClickable { onReasonClicked(orderRejectReason) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon reflects selection. Its contentDescription is null, so the label text
        // carries the meaning for accessibility.
        Image(
            imageVector = ImageVector.vectorResource(
                id = if (isSelected) com.belbetor.partners.design.R.drawable.ic_check_button
                else com.belbetor.partners.design.R.drawable.ic_check_button_disabled
            ),
            contentDescription = null
        )

        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = orderRejectReason.reason,
            color = black1,
            style = PartnersTypography.body1,
        )
    }
}

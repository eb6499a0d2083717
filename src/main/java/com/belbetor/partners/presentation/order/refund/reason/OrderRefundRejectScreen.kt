/*
 * Presents the screen where a partner picks a reason for rejecting a refund and confirms it. The
 * route collects Orbit state from the view model and passes it, along with view-model callbacks,
 * to a screen that holds no state of its own. Each tap calls the view model, which emits new
 * state, and the screen recomposes from it. The reject button opens a confirmation dialog instead
 * of acting at once. The dialog's buttons call back into the view model, and the result comes back
 * as side effects: pop back, a success toast plus callback, or a network-error toast.
 */
package com.belbetor.partners.presentation.order.refund.reason

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.belbetor.partners.design.theme.Black1
import com.belbetor.partners.design.theme.Gray5
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.util.extension.noRippleClickable

/**
 * Binds the view model to the UI. The two navigation lambdas default to no-ops, so the caller must
 * pass them for the side effects to move anywhere.
 */
@Composable
fun OrderRefundRejectRoute(
  orderRefundRejectViewModel: OrderRefundRejectViewModel = hiltViewModel(),
  navigatePopUp: () -> Unit = {},
  onRefundRejectSuccess: () -> Unit = {},
) {
  // Reading state through the delegate makes this route recompose on each state change, which
  // keeps both the screen and the dialog check below current.
  val state by orderRefundRejectViewModel.collectAsState()
  val context = LocalContext.current
  OrderRefundRejectScreen(
    orderRefundRejectViewState = state,
    onBackButtonClicked = orderRefundRejectViewModel::navigatePopUp,
    onCancelButtonClicked = orderRefundRejectViewModel::navigatePopUp,
    onShowDialogButtonClicked = orderRefundRejectViewModel::showDialog,
    onReasonClicked = orderRefundRejectViewModel::selectReason,
    onEtcReasonValueChanged = orderRefundRejectViewModel::changeEtcReason
  )

  // The dialog is composed beside the screen only while the state flag is set. Its buttons and its
  // dismiss request all call view-model methods, so hiding it relies on those methods clearing
  // isDialogVisible.
  if (state.isDialogVisible) {
    PartnersDialog(
      title = "정말 환불거절 처리하시겠습니까?",
      leftButtonText = "거절하기",
      rightButtonText = "취소하기",
      onClickLeft = orderRefundRejectViewModel::onDismissDialog,
      onClickRight = orderRefundRejectViewModel::onConfirmButtonClicked,
      onDismissRequest = orderRefundRejectViewModel::onDismissDialog,
    )
  }

  // Side effects are one-shot events, separate from state, so a toast or navigation runs once per
  // emission and does not repeat on recomposition.
  orderRefundRejectViewModel.collectSideEffect {
    when (it) {
      is OrderRefundRejectSideEffect.NavigatePopUp -> navigatePopUp()
      is OrderRefundRejectSideEffect.OnRefundRejectSuccess -> {
        Toast.makeText(context, "환불 거절되었습니다.", Toast.LENGTH_SHORT).show()
        onRefundRejectSuccess()
      }
      is OrderRefundRejectSideEffect.OnRefundRejectFail -> {
        // The failure case shows a string resource and does not navigate, so the user stays on the
        // screen and can try again.
        Toast.makeText(context, com.belbetor.partners.string.R.string.network_error_text, Toast.LENGTH_SHORT).show()
      }
    }
  }
}

/**
 * Draws only what it is given and reports taps through lambdas. Its defaults let it be built with
 * an empty OrderRefundRejectState, for example in a preview.
 */
@Composable
fun OrderRefundRejectScreen(
  orderRefundRejectViewState: OrderRefundRejectState = OrderRefundRejectState(),
  onBackButtonClicked: () -> Unit = {},
  onCancelButtonClicked: () -> Unit = {},
  onShowDialogButtonClicked: () -> Unit = {},
  onReasonClicked: (OrderRefundRejectReason) -> Unit = {},
  onEtcReasonValueChanged: (String) -> Unit = {},
) {

  Scaffold(
    topBar = {
      PartnersTopBar(
        navigationIcon = com.belbetor.partners.design.R.drawable.ic_arrow_left,
        onNavigationClick = { onBackButtonClicked() },
        title = "환불거절 사유 선택",
      )
    },
    bottomBar = {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .shadow(elevation = 8.dp)
          .background(color = Color.White)
          .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
      ) {
        // The false is passed by position as the button's third parameter, between the named text
        // and onClick.
        PartnersBorderButton(
          modifier = Modifier.weight(1f),
          text = "취소하기",
          false,
          onClick = { onCancelButtonClicked() },
        )
        // Stays disabled until a reason is chosen. With isSelectedReason null, no dialog can be
        // requested.
        PartnersMainButton(
          modifier = Modifier.weight(1f),
          text = "거절하기",
          enabled = orderRefundRejectViewState.isSelectedReason != null,
          onClick = { onShowDialogButtonClicked() },
        )
      }
    }
  ) { innerPadding ->
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .background(color = Color.White)
        .padding(paddingValues = innerPadding)
    ) {

      item(key = "reject_reason_title_divider") {
        PartnersDivider(
          modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
          thickness = 8.dp
        )
      }

      // Builds one row per enum constant in declaration order and keys each row by the constant
      // itself. A row is marked selected when its constant equals the state's isSelectedReason, so
      // at most one row shows as checked.
      items(
        count = OrderRefundRejectReason.values().size,
        key = { OrderRefundRejectReason.values()[it] }) { index ->
        OrderRejectReasonItem(
          orderRejectReason = OrderRefundRejectReason.values()[index],
          isSelected = orderRefundRejectViewState.isSelectedReason == OrderRefundRejectReason.values()[index],
          onReasonClicked = { orderRejectReason -> onReasonClicked(orderRejectReason) }
        )
      }

      item(key = "reject_reason_etc") {
        // The free-text field is always shown but is read-only unless OTHER is the selected
        // reason. The text already typed stays in state when another reason is picked.
        PartnersBasicTextField(
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              horizontal = 16.dp
            ),
          value = orderRefundRejectViewState.rejectEtcReason,
          onValueChange = { onEtcReasonValueChanged(it) },
          placeholderText = "기타 사유를 입력해 주세요.",
          readOnly = orderRefundRejectViewState.isSelectedReason != OrderRefundRejectReason.OTHER
        )

        PartnersDivider(
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              vertical = 24.dp
            ),
          thickness = 8.dp,
        )

        Text(
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              horizontal = 16.dp,
            ),
          text = "*거절하기 클릭 시, 즉시 환불거절 처리되니 유의 바랍니다.\n*이미 처리된 기능은 되돌릴 수 없으니, 신중히 처리 부탁드립니다.",
          style = PartnersTypography.body3,
          color = Gray5,
        )
      }
    }

    // Composed after the list in the same content slot, so the loading view appears over the form
    // while a request is running.
    if (orderRefundRejectViewState.isLoading) {
      LoadingScreen()
    }
  }
}

/**
 * One selectable reason row. The whole row, including the icon and the label, is the click target,
 * and the click passes this row's enum constant back up.
 */
@Composable
fun OrderRejectReasonItem(
  orderRejectReason: OrderRefundRejectReason,
  isSelected: Boolean,
  onReasonClicked: (OrderRefundRejectReason) -> Unit = {},
) {
  Row(
    modifier = Modifier
      .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
      .noRippleClickable {
        onReasonClicked(orderRejectReason)
      },
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The checked or unchecked icon depends only on isSelected. Its contentDescription is null
    // because the reason text beside it carries the meaning.
    Image(
      imageVector = ImageVector.vectorResource(
        id = if (isSelected) com.belbetor.partners.design.R.drawable.ic_check_button
        else com.belbetor.partners.design.R.drawable.ic_check_button_disabled
      ),
      contentDescription = null,
    )
    Text(
      modifier = Modifier.padding(start = 8.dp),
      text = orderRejectReason.reason,
      style = PartnersTypography.body1,
      color = Black1
    )
  }
}

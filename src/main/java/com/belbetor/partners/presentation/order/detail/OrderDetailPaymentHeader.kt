/*
 * Renders the top of the payment section inside a lazy list item: an optional full-width bordered
 * button that fires the partial-reject callback, then a thick divider, then the payment section
 * subtitle. The button and the divider's top padding depend on the same condition, read from the
 * order entity in the state. When the button shows, the divider sits 24dp below it; otherwise it
 * sits 8dp below the previous item.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.common.PartnersBorderButton
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1

/**
 * Partial reject button (when applicable), divider and the "결제 정보" subtitle.
 */
internal class OrderDetailPaymentHeader(
    private val orderDetailState: OrderDetailState,
    private val onOrderPartRejectButtonClicked: () -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        val orderInfo = orderDetailState.getDetailOrderEntity

        // Order state is held as a string, so it is compared with the enum constants' names.
        val isOrderWaitOrDeliveryWait = orderInfo.orderState == OrderDetailStateType.ORDER_WAIT.name
                || orderInfo.orderState == OrderDetailStateType.DELIVERY_WAIT.name
        // Products that can still be partially rejected (fewer than 2 partial rejects so far)
        val partialRefund = isOrderWaitOrDeliveryWait
                && orderInfo.orderProducts?.filter { (it.partialRejectCount ?: 0) < 2 }
            ?.orEmpty()?.isNotEmpty() == true

        when {
            // The button shows only when a product is still rejectable and the sold-out action is
            // not CANCEL_ALL. A null soldOutActionType becomes an empty string and so still allows
            // the button.
            partialRefund && orderInfo.soldOutActionType?.enum.orEmpty() != "CANCEL_ALL" -> {
                PartnersBorderButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    text = "\ubd80\ubd84\uac70\uc808",
                    false,
                    true,
                    onClick = onOrderPartRejectButtonClicked
                )
            }
        }
        // 구분선
        PartnersDivider(
            modifier = Modifier.padding(top = if (partialRefund && orderInfo.soldOutActionType?.enum.orEmpty() != "CANCEL_ALL") 24.dp else 8.dp, bottom = 24.dp),
            thickness = 8.dp
        )

        // 결제 정보 헤더
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = "결제 정보",
            color = black1,
            style = PartnersTypography.subtitle1
        )
    }
}

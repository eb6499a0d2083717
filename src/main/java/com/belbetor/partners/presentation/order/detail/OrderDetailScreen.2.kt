/*
 * Renders the order detail view entirely from one OrderDetailState and sends every user action
 * back through callback lambdas, keeping no state of its own. The order state string is compared
 * against enum constant names to decide which bottom actions appear, what they say and whether the
 * main action is enabled. A pending refund adds its own full-width button. The scrollable body is
 * built by orderDetailListContent from the same state, the network preference and the callbacks it
 * needs, and the isLoading flag lays a loading screen over it.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.R
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersBorderButton
import com.belbetor.partners.design.common.PartnersMainButton
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.domain.model.order.AllOrderState
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.refund.AllRefundState
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.string.R.string

// This file holds part of the order detail screen: the composable that builds the
// top bar, the scrollable order body, and the bottom action buttons for an order.
@Composable
fun OrderDetailScreen(
    orderDetailState: OrderDetailState = OrderDetailState(),
    onBackButtonClicked: () -> Unit = {},
    onOrderRejectButtonClicked: () -> Unit = {},
    onShowDialogButtonClicked: () -> Unit = {},
    onOrderPartRejectButtonClicked: () -> Unit = {},
    onOrderRefundButtonClicked: () -> Unit = {},
    onOrderPaymentToolTipClicked: (String) -> Unit = {},
    networkPreference: NetworkPreference,
    dadaDeliveryChangeDialogClicked: () -> Unit = {},
    onOrderPaymentDetailClicked: (Pair<PaymentInfoType, Boolean>) -> Unit = {},
    onBarCodeEditClicked: (OrderProductEntity) -> Unit = {},
) {
    // Scaffold places the top and bottom bars around the content and passes innerPadding to the
    // list, so list items are not hidden beneath either bar.
    Scaffold(
        topBar = {
            PartnersTopBar(
                navigationIcon = R.drawable.ic_arrow_left,
                onNavigationClick = { onBackButtonClicked() },
                title = stringResource(string.order_detail_text),
            )
        },
        bottomBar = {
            if (orderDetailState.getDetailOrderEntity.orderState == OrderDetailStateType.ORDER_WAIT.name ||
                orderDetailState.getDetailOrderEntity.orderState == OrderDetailStateType.DELIVERY_WAIT.name ||
                orderDetailState.getDetailOrderEntity.orderState == OrderDetailStateType.DELIVERY_GOING.name
            ) {
                // The action row shows only for ORDER_WAIT, DELIVERY_WAIT and DELIVERY_GOING. Both
                // buttons use weight 1f, so two buttons split the width evenly and a lone main
                // button fills the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(elevation = 8.dp)
                        .background(color = Color.White)
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Rejection is offered while the order waits for approval or for the start of
                    // delivery, and is hidden once delivery is under way.
                    if (orderDetailState.getDetailOrderEntity.orderState != OrderDetailStateType.DELIVERY_GOING.name) {
                        PartnersBorderButton(
                            modifier = Modifier.weight(1f),
                            text = "주문거절",
                            false,
                            onClick = { onOrderRejectButtonClicked() },
                        )
                    }

                    // orderProducts must be non-null whenever this row shows, or the !! throws.
                    // The button is disabled only in DELIVERY_WAIT when the order has MEASURABLE
                    // products and either one of them has a null fixedBarcode or the delivery type
                    // is DADA_EXPRESS. For example, take DELIVERY_WAIT with two MEASURABLE items,
                    // one without a fixedBarcode. All three terms are then false, so delivery
                    // cannot start until that item carries a barcode.
                    PartnersMainButton(
                        modifier = Modifier.weight(1f),
                        enabled =
                            orderDetailState.getDetailOrderEntity.orderProducts!!.none { it.type == "MEASURABLE" } ||
                                (
                                    orderDetailState.getDetailOrderEntity.orderState ==
                                        AllOrderState.DELIVERY_WAIT.name &&
                                        orderDetailState.getDetailOrderEntity.orderProducts
                                            ?.filter { it.type == "MEASURABLE" }
                                            ?.all { it.fixedBarcode != null }
                                            ?: false &&
                                        orderDetailState.getDetailOrderEntity.deliveryType != DeliveryTypeState.DADA_EXPRESS
                                ) ||
                            orderDetailState.getDetailOrderEntity.orderState !=
                                OrderDetailStateType.DELIVERY_WAIT.name,
                        text =
                            when (orderDetailState.getDetailOrderEntity.orderState) {
                                // Each label names the step the button advances: approving the
                                // order, starting delivery or completing it. Every state routes to
                                // the same onShowDialogButtonClicked, which receives no argument,
                                // so the receiver has to tell the steps apart from the current
                                // state.
                                OrderDetailStateType.ORDER_WAIT.name -> "주문승인"
                                OrderDetailStateType.DELIVERY_WAIT.name -> {
                                    "배달시작"
                                }

                                OrderDetailStateType.DELIVERY_GOING.name -> {
                                    "배달완료"
                                }

                                else -> {
                                    ""
                                }
                            },
                        onClick = { onShowDialogButtonClicked() },
                    )
                }
            }
            if (orderDetailState.getDetailOrderEntity.refundState == AllRefundState.REFUND_WAIT) {
                // This button is checked separately from the order-state row whenever refundState
                // is REFUND_WAIT, so both can be emitted into the bottom bar together. It repeats
                // the row's shadow, white background and padding at full width.
                PartnersMainButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .shadow(elevation = 8.dp)
                            .background(color = Color.White)
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
                    text = "환불 요청 확인하기",
                    onClick = { onOrderRefundButtonClicked() },
                )
            }


        },
    ) { innerPadding ->
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(innerPadding),
            content =
                orderDetailListContent(
                    orderDetailState = orderDetailState,
                    networkPreference = networkPreference,
                    dadaDeliveryChangeDialogClicked = dadaDeliveryChangeDialogClicked,
                    onBarCodeEditClicked = onBarCodeEditClicked,
                    onOrderPartRejectButtonClicked = onOrderPartRejectButtonClicked,
                    onOrderPaymentDetailClicked = onOrderPaymentDetailClicked,
                ),
        )

        // The loading screen is emitted after the list so it is drawn above it while isLoading is
        // true. The list stays composed underneath and keeps its scroll position.
        if (orderDetailState.isLoading) {
            LoadingScreen()
        }
    }
}

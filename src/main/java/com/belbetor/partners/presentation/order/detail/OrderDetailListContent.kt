/*
 * The order detail list and its rows, each row drawn by the class that holds its body.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.refund.AllRefundState
import com.belbetor.partners.domain.preference.NetworkPreference

/**
 * Returns the LazyListScope lambda from OrderDetailLazyContent, with every argument passed through
 * unchanged; nothing is laid out until a LazyColumn runs it.
 */
internal fun orderDetailListContent(
    orderDetailState: OrderDetailState,
    networkPreference: NetworkPreference,
    dadaDeliveryChangeDialogClicked: () -> Unit,
    onBarCodeEditClicked: (OrderProductEntity) -> Unit,
    onOrderPartRejectButtonClicked: () -> Unit,
    onOrderPaymentDetailClicked: (Pair<PaymentInfoType, Boolean>) -> Unit,
    onOrderPaymentToolTipClicked: (String) -> Unit,
): LazyListScope.() -> Unit = OrderDetailLazyContent(
    orderDetailState = orderDetailState,
    networkPreference = networkPreference,
    dadaDeliveryChangeDialogClicked = dadaDeliveryChangeDialogClicked,
    onBarCodeEditClicked = onBarCodeEditClicked,
    onOrderPartRejectButtonClicked = onOrderPartRejectButtonClicked,
    onOrderPaymentDetailClicked = onOrderPaymentDetailClicked,
    onOrderPaymentToolTipClicked = onOrderPaymentToolTipClicked,
)

/**
 * Builds the header content from the state and runs it at once with this item scope as receiver;
 * the other item wrappers below follow the same build-then-run pattern.
 */
@Composable
internal fun LazyItemScope.OrderDetailHeader(orderDetailState: OrderDetailState) {
    OrderDetailStateItemContent(orderDetailState)(this)
}

@Composable
internal fun LazyItemScope.RefundStateItem(refundState: AllRefundState) {
    OrderDetailRefundNoticeItem(refundState)(this)
}

@Composable
internal fun LazyItemScope.OrderInfoHeader() {
    // Takes no state or callback, so this header is the same for every order.
    ComposableSingletons.orderInfoHeader(this)
}

@Composable
internal fun LazyItemScope.OrderDetailInfoItem(
    orderDetailState: OrderDetailState,
    networkPreference: NetworkPreference,
    dadaDeliveryChangeDialogClicked: () -> Unit,
    index: Int,
) {
    // index picks the info row out of content built from the whole state, and the delivery change
    // callback goes into that content.
    with(OrderDetailInfoItemContent(orderDetailState, networkPreference, dadaDeliveryChangeDialogClicked)) { invoke(index) }
}

@Composable
internal fun LazyItemScope.OrderDetailSummary(orderDetailState: OrderDetailState) {
    with(OrderProductHeaderContent(orderDetailState)) { invoke() }
}

@Composable
internal fun LazyItemScope.OrderProductItemContent(
    orderDetailState: OrderDetailState,
    onBarCodeEditClicked: (OrderProductEntity) -> Unit,
    index: Int,
) {
    // index picks the product row, and the barcode edit callback receives an OrderProductEntity.
    with(OrderProductItemsContent(orderDetailState, onBarCodeEditClicked)) { invoke(index) }
}

@Composable
internal fun LazyItemScope.OrderDetailSpacer(orderDetailState: OrderDetailState) {
    with(OrderDetailSpacerContent(orderDetailState)) { invoke() }
}

@Composable
internal fun LazyItemScope.OrderPartRejectButton(
    orderDetailState: OrderDetailState,
    onOrderPartRejectButtonClicked: () -> Unit,
) {
    // Draws OrderDetailPaymentHeader's Content and passes it the part-reject click callback.
    with(OrderDetailPaymentHeader(orderDetailState, onOrderPartRejectButtonClicked)) { Content() }
}

@Composable
internal fun LazyItemScope.OrderPaymentDetail(
    orderDetailState: OrderDetailState,
    onOrderPaymentDetailClicked: (Pair<PaymentInfoType, Boolean>) -> Unit,
    onOrderPaymentToolTipClicked: (String) -> Unit,
) {
    // Payment row clicks carry a PaymentInfoType with a Boolean, while tooltip clicks carry a
    // String.
    OrderPaymentItemContent(orderDetailState, onOrderPaymentDetailClicked, onOrderPaymentToolTipClicked)
}

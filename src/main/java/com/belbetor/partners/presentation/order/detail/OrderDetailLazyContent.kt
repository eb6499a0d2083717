/*
 * Builds the order detail list by adding rows to a LazyListScope in a fixed order: header,
 * optional refund state, order info header, one row per detail info entry, summary, one row per ordered
 * product, spacer, part-reject button and payment detail. Every row reads the same
 * OrderDetailState, and the click callbacks are passed unchanged to the rows that use them.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.lazy.LazyListScope

import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.preference.NetworkPreference

/**
 * 주문 상세 화면 리스트 UI
 */
internal class OrderDetailLazyContent(
    private val orderDetailState: OrderDetailState,
    private val networkPreference: NetworkPreference,
    private val dadaDeliveryChangeDialogClicked: () -> Unit,
    private val onBarCodeEditClicked: (OrderProductEntity) -> Unit,
    private val onOrderPartRejectButtonClicked: () -> Unit,
    private val onOrderPaymentDetailClicked: (Pair<PaymentInfoType, Boolean>) -> Unit,
    private val onOrderPaymentToolTipClicked: (String) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * The number of rows follows the state. For example, with no refund state, three info entries
     * and null orderProducts, the list has nine rows.
     */
    override fun invoke(lazyColumnScope: LazyListScope) {
        lazyColumnScope.item { OrderDetailHeader(orderDetailState = orderDetailState) }
        // The refund row is added only when refundState is non-null.
        orderDetailState.getDetailOrderEntity.refundState?.let {
            lazyColumnScope.item { RefundStateItem(refundState = it) }
        }
        lazyColumnScope.item { OrderInfoHeader() }
        lazyColumnScope.items(orderDetailState.orderDetailInfoList.size) { index ->
            OrderDetailInfoItem(
                orderDetailState = orderDetailState,
                networkPreference = networkPreference,
                dadaDeliveryChangeDialogClicked = dadaDeliveryChangeDialogClicked,
                index = index,
            )
        }
        lazyColumnScope.item { OrderDetailSummary(orderDetailState = orderDetailState) }
        // A null product list yields zero rows instead of failing; each row receives only its
        // index and the shared state.
        lazyColumnScope.items(orderDetailState.getDetailOrderEntity.orderProducts?.size ?: 0) { index ->
            OrderProductItemContent(
                orderDetailState = orderDetailState,
                onBarCodeEditClicked = onBarCodeEditClicked,
                index = index,
            )
        }
        lazyColumnScope.item { OrderDetailSpacer(orderDetailState = orderDetailState) }
        lazyColumnScope.item {
            OrderPartRejectButton(
                orderDetailState = orderDetailState,
                onOrderPartRejectButtonClicked = onOrderPartRejectButtonClicked,
            )
        }
        lazyColumnScope.item {
            OrderPaymentDetail(
                orderDetailState = orderDetailState,
                onOrderPaymentDetailClicked = onOrderPaymentDetailClicked,
                onOrderPaymentToolTipClicked = onOrderPaymentToolTipClicked,
            )
        }
    }
}

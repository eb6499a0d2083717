/*
 * Loads one order's detail, shows confirmation dialogs for it and routes the view model's side
 * effects to navigation callbacks and toasts. Boolean flags in the view model's state decide which
 * dialogs are drawn. Dialog buttons call back into the view model, which then changes those flags
 * or emits side effects. The side-effect collector turns each effect into a caller-supplied
 * navigation lambda or a short toast. The screen itself gets the same state and view-model method
 * references, so user actions on the page follow that same loop.
 */
package com.belbetor.partners.presentation.order.detail

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.belbetor.partners.design.common.PartnersDialog
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.presentation.order.detail.dada.DadaOrderDialog
import com.belbetor.partners.string.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

// Binds the order detail view model to the screen, its dialogs and its side effects.
@Composable
fun OrderDetailRoute(
    orderId: Int,
    orderDetailViewModel: OrderDetailViewModel = hiltViewModel(),
    onBackButtonClicked: () -> Unit,
    orderRejectButtonClicked: (orderId : Int, type: String) -> Unit,
    orderRejectPartButtonClicked: (orderId : Int) -> Unit,
    orderRefundButtonClicked: (orderId : Int) -> Unit,
    orderSoldOutSelectClicked: (orderId : Int) -> Unit,
    orderDetailBoarcordClicked: () -> Unit,
    networkPreference: NetworkPreference
) {

    // Reading the state with a delegate causes recomposition whenever the view model publishes a
    // new state, which re-evaluates every dialog flag below.
    val orderDetailViewState by orderDetailViewModel.collectAsState()
    val context = LocalContext.current

    // The key is Unit, so the load runs once when the route enters composition; a later change of
    // orderId with the route still in composition does not reload.
    LaunchedEffect(Unit) {
        // 1. 초기화
        orderDetailViewModel.getOrderDetail(orderId)
    }


    if (orderDetailViewState.dadaDeliveryChangeDialogState){
        // Titles drop the first four characters of communicationId's string form; substring(4)
        // throws unless that string has at least four characters. The content text reads the
        // current delivery type: MART_DELIVERY gets one direction and every other type the
        // reverse. Only the right button calls onDadaDeliveryChangeClicked, with the route's
        // orderId.
        PartnersDialog(
            title = "[${orderDetailViewState.getDetailOrderEntity.communicationId.toString().substring(4)}]",
            content = if (orderDetailViewState.getDetailOrderEntity.deliveryType == DeliveryTypeState.MART_DELIVERY) "마트배달 > 햇배달로\n배달 방식을 전환하시겠습니까?" else "햇배달 > 마트배달로\n배달 방식을 전환하시겠습니까?",
            leftButtonText = "전환하기",
            rightButtonText = "취소하기",
            onClickLeft = { orderDetailViewModel.onDismissDadaDeliveryChangeDialog() },
            onClickRight = { orderDetailViewModel.onDadaDeliveryChangeClicked(orderId)},
            onDismissRequest = { orderDetailViewModel.onDismissDadaDeliveryChangeDialog() }
        )
    }


    // The delivery type picked inside the dialog goes to onDeliveryTypeSelected, and approval
    // through the right button uses the route's orderId. The left button and dismissal share
    // onDismissClicked.
    if (orderDetailViewState.dadaOrderDetailDialogState){
        DadaOrderDialog(
            title = "배달방식 선택",
            subTitle = "[${orderDetailViewState.getDetailOrderEntity.communicationId.toString().substring(4)}]",
            content = "주문승인을 위해 배달방식을 선택해 주세요. 배달방식은 배달시작 전까지 재선택 가능합니다.",
            leftButtonText = "승인하기",
            rightButtonText = "취소하기",
            orderDetailViewState = orderDetailViewState,
            onClickLeft =  orderDetailViewModel::onDismissClicked,
            onClickRight =  { orderDetailViewModel.onApproveClicked(orderId = orderId) },
            onDismissRequest =  orderDetailViewModel::onDismissClicked,
            onDeliveryTypeSelected = {orderDetailViewModel.onDeliveryTypeSelected(it)}
        )
    }
    // orderState is a string compared with OrderDetailStateType names. For example,
    // "DELIVERY_WAIT" gives the start-delivery question and button, while an unmatched state gives
    // empty content and an empty action button.
    if (orderDetailViewState.orderDetailDialogState) {
        PartnersDialog(
            title = "[${orderDetailViewState.getDetailOrderEntity.communicationId.toString().substring(4)}]",
            content = when(orderDetailViewState.getDetailOrderEntity.orderState) {
                OrderDetailStateType.ORDER_WAIT.name -> "주문을 승인하시겠습니까?"
                OrderDetailStateType.DELIVERY_WAIT.name -> "배달을 시작하시겠습니까?"
                OrderDetailStateType.DELIVERY_GOING.name -> "배달을 완료하시겠습니까?"
                else -> ""
            },
            leftButtonText = when(orderDetailViewState.getDetailOrderEntity.orderState) {
                OrderDetailStateType.ORDER_WAIT.name -> "승인하기"
                OrderDetailStateType.DELIVERY_WAIT.name -> "시작하기"
                OrderDetailStateType.DELIVERY_GOING.name -> "완료하기"
                else -> ""
            },
            rightButtonText = "취소하기",
            onClickLeft =  orderDetailViewModel::onDismissClicked,
            onClickRight =  {
                val orderId = orderDetailViewState.getDetailOrderEntity.orderId
                if (orderId != null){
                    // This branch takes orderId from the loaded entity rather than the route
                    // parameter and does nothing while it is null. The when has no else, so states
                    // other than the three listed leave the click without effect.
                    when(orderDetailViewState.getDetailOrderEntity.orderState) {
                        OrderDetailStateType.ORDER_WAIT.name -> orderDetailViewModel.onApproveClicked(orderId = orderId)
                        OrderDetailStateType.DELIVERY_WAIT.name -> orderDetailViewModel.onDeliveryStartClicked(orderId = orderId)
                        OrderDetailStateType.DELIVERY_GOING.name -> orderDetailViewModel.onDeliveryFinishClicked(orderId = orderId)
                    }
                }
            },
            onDismissRequest =  orderDetailViewModel::onDismissClicked
            )

    }


    // singleButton is true, and all three callbacks close the dialog through the same view-model
    // call.
    if (orderDetailViewState.orderPaymentInfoDialog){
        PartnersDialog(
            content = orderDetailViewState.orderPaymentContent,
            leftButtonText = "확인",
            rightButtonText = "확인",
            onClickLeft = { orderDetailViewModel.onDismissPaymentContentDialog() },
            onClickRight = { orderDetailViewModel.onDismissPaymentContentDialog() },
            onDismissRequest = { orderDetailViewModel.onDismissPaymentContentDialog() },
            singleButton = true
        )
    }


    // Answering yes ("예", the action button) calls onOrderSoldOutButtonClicked; answering no
    // and dismissing both call onOrderRejectNavigated.
    if (orderDetailViewState.orderSoldOutDialogState){
        PartnersDialog(
            content = "[품절]된 상품이 있습니까?",
            leftButtonText = "예",
            rightButtonText = "아니오",
            onClickLeft = { orderDetailViewModel.onOrderRejectNavigated() },
            onClickRight = { orderDetailViewModel.onOrderSoldOutButtonClicked() },
            onDismissRequest = { orderDetailViewModel.onOrderRejectNavigated() }
        )
    }

    // Effects are collected only while this route is composed, and each effect maps to exactly one
    // branch below.
    orderDetailViewModel.collectSideEffect {
        when (it) {
            is OrderDetailSideEffect.NavigateBack -> {
                onBackButtonClicked()
            }

            is OrderDetailSideEffect.NavigateOrderReject -> {
                // When soldOutActionType is null, the reject callback receives a single space
                // string as its type.
                orderRejectButtonClicked(it.orderId, orderDetailViewState.getDetailOrderEntity.soldOutActionType?.enum ?: " ")
            }

            is OrderDetailSideEffect.NavigateOrderPartReject -> {
                // The view model is updated before the caller navigates to the partial-reject
                // screen.
                orderDetailViewModel.orderPartRejectUpdate()
                orderRejectPartButtonClicked(it.orderId)
            }

            is OrderDetailSideEffect.NavigateOrderRefund -> {
                orderRefundButtonClicked(it.orderId)
            }

            is OrderDetailSideEffect.NavigateOrderSoldOutSelect -> {
                orderSoldOutSelectClicked(it.orderId)
            }

            is OrderDetailSideEffect.ToastNetworkError -> {
                // This toast reads a string resource, while the success toasts below use literal
                // text.
                Toast.makeText(context, R.string.network_error_text, Toast.LENGTH_SHORT).show()
            }

            is OrderDetailSideEffect.SuccessAcceptOrder -> {
                Toast.makeText(context, "주문이 승인되었습니다.", Toast.LENGTH_SHORT).show()
            }

            is OrderDetailSideEffect.SuccessDeliveryStart -> {
                Toast.makeText(context, "배달이 시작되었습니다.", Toast.LENGTH_SHORT).show()
            }

            is OrderDetailSideEffect.SuccessDeliveryFinish -> {
                Toast.makeText(context, "배달이 완료되었습니다.", Toast.LENGTH_SHORT).show()
            }

            is OrderDetailSideEffect.SuccessDadaDeliveryChange -> {
                Toast.makeText(context, "배달방식이 변경되었습니다.", Toast.LENGTH_SHORT).show()
            }

            is OrderDetailSideEffect.NavigateBarcodeEdit -> {
                orderDetailBoarcordClicked()
            }
        }
    }

    // Every screen action is a view-model method reference, so any navigation it causes arrives
    // through the side-effect collector above.
    OrderDetailScreen(
        state = orderDetailViewState,
        onBackButtonClicked = orderDetailViewModel::onBackButtonClicked,
        onOrderRejectButtonClicked = orderDetailViewModel::onOrderRejectButtonClicked,
        onShowDialogButtonClicked = orderDetailViewModel::onShowDialogButtonClicked,
        onOrderPartRejectButtonClicked = orderDetailViewModel::onOrderPartRejectButtonClicked,
        onOrderRefundButtonClicked = orderDetailViewModel::onOrderRefundButtonClicked,
        onOrderPaymentToolTipClicked = orderDetailViewModel::onOrderPaymentToolTipClicked,
        networkPreference = networkPreference,
        onDadaDeliveryChangeDialogClicked = orderDetailViewModel::onDadaDeliveryChangeDialogClicked,
        onOrderPaymentDetailClicked = orderDetailViewModel::onOrderPaymentDetailClicked,
        onBarCodeEditClicked = orderDetailViewModel::onBarCodeEditClicked
    )

}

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
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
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
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.refund.AllRefundState
import com.belbetor.partners.string.R.string
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray1
import com.belbetor.partners.design.theme.gray2
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.domain.model.order.OrderEntity
import com.belbetor.partners.util.formatCurrency
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.design.theme.orange3
import com.belbetor.partners.domain.model.order.PaymentType
import com.belbetor.partners.presentation.enums.OrderDetailInfoTitleType
import com.belbetor.partners.util.extension.noRippleClickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.presentation.mock.MockNetworkPreference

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
    orderDetailBarcodeClicked: () -> Unit,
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
            boldTitle = "배달방식 선택",
            title = "[${orderDetailViewState.getDetailOrderEntity.communicationId.toString().substring(4)}]",
            message = "주문승인을 위해 배달방식을 선택해 주세요. 배달방식은 배달시작 전까지 재선택 가능합니다.",
            confirmButtonText = "승인하기",
            dismissButtonText = "취소하기",
            orderDetailState = orderDetailViewState,
            onDisMissClicked =  orderDetailViewModel::onDismissClicked,
            onConfirmClick =  { orderDetailViewModel.onApproveClicked(orderId = orderId) },
            onDismissRequest =  orderDetailViewModel::onDismissClicked,
            radioButtonClicked = {orderDetailViewModel.onDeliveryTypeSelected(it)}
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
                Toast.makeText(context, string.network_error_text, Toast.LENGTH_SHORT).show()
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
                orderDetailBarcodeClicked()
            }

            else -> {}
        }
    }

    // Every screen action is a view-model method reference, so any navigation it causes arrives
    // through the side-effect collector above.
    OrderDetailScreen(
        orderDetailState = orderDetailViewState,
        onBackButtonClicked = orderDetailViewModel::onBackButtonClicked,
        onOrderRejectButtonClicked = orderDetailViewModel::onOrderRejectButtonClicked,
        onShowDialogButtonClicked = orderDetailViewModel::onShowDialogButtonClicked,
        onOrderPartRejectButtonClicked = orderDetailViewModel::onOrderPartRejectButtonClicked,
        onOrderRefundButtonClicked = orderDetailViewModel::onOrderRefundButtonClicked,
        onOrderPaymentToolTipClicked = orderDetailViewModel::onOrderPaymentToolTipClicked,
        networkPreference = networkPreference,
        dadaDeliveryChangeDialogClicked = orderDetailViewModel::onDadaDeliveryChangeDialogClicked,
        onOrderPaymentDetailClicked = orderDetailViewModel::onOrderPaymentDetailClicked,
        onBarCodeEditClicked = orderDetailViewModel::onBarCodeEditClicked
    )

}

/*
 * Renders the order detail view entirely from one OrderDetailState and sends every user action
 * back through callback lambdas, keeping no state of its own. The order state string is compared
 * against enum constant names to decide which bottom actions appear, what they say and whether the
 * main action is enabled. A pending refund adds its own full-width button. The scrollable body is
 * built by orderDetailListContent from the same state, the network preference and the callbacks it
 * needs, and the isLoading flag lays a loading screen over it.
 */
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
                    onOrderPaymentToolTipClicked = onOrderPaymentToolTipClicked,
                ),
        )

        // The loading screen is emitted after the list so it is drawn above it while isLoading is
        // true. The list stays composed underneath and keeps its scroll position.
        if (orderDetailState.isLoading) {
            LoadingScreen()
        }
    }
}

/*
 * Renders the payment breakdown of an order as a rounded, bordered gray box. Each entry in
 * orderItem.details.order becomes a row with its name and amount. Its own nested entries follow as
 * rows indented further, so the list is drawn two levels deep. Amounts get a leading minus unless
 * isPositive is true, and 8dp gaps separate the rows.
 */
@Composable
fun OrderPaymentDetailItem(orderItem: OrderEntity) {

    // 주문 금액 상세
    Column(
        modifier = Modifier
            .background(
                gray1,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                1.dp,
                gray2,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(vertical = 12.dp),
    ) {
        // When details or its order list is null, nothing is drawn inside the box, but the 12dp
        // vertical padding still gives the empty box some height.
        orderItem.details?.order?.forEachIndexed { index1, item ->
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The ㄴ prefix is drawn before every name, both outer and nested.
                Text(
                    text = "ㄴ ${item.name}",
                    style = PartnersTypography.body2,
                    color = gray5
                )
                // Takes the free width between name and amount, which pushes the amount to the
                // right edge of the row.
                Spacer(modifier = Modifier.weight(1f))

                // A null isPositive counts as negative, because only true leaves out the minus.
                // With isPositive null, the text is "-" followed by formatCurrency(amount).
                Text(
                    text = if (item.isPositive == true) "${formatCurrency(item.amount)}" else "-${formatCurrency(item.amount)}",
                    style = PartnersTypography.body2,
                    color = gray5
                )
            }

            // 마지막 문항이면서 보여줄 리스트가 있을 때
            if (index1 == orderItem.details?.order?.size!! - 1) {
                // This branch runs only for the last outer entry. Its trailing 8dp gap appears
                // only when nested rows follow, so a last entry with a null or empty nested list
                // sits directly on the box's bottom padding.
                if (item.details?.order != null && item.details?.order?.isNotEmpty() == true) Spacer(
                    modifier = Modifier.height(8.dp)
                )
            } else Spacer(modifier = Modifier.height(8.dp))

            // Nested entries start at 43dp instead of 24dp so they sit under their parent's name.
            // Only one nesting level is drawn, and any deeper details are ignored.
            item.details?.order?.forEachIndexed { index2, innerItem ->
                Row(
                    modifier = Modifier
                        .padding(
                            start = 43.dp,
                            end = 24.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Unlike the outer row, here the name itself takes the leftover width, so a
                    // long name wraps while the amount keeps its full width at the right.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "ㄴ ${innerItem.name}",
                        style = PartnersTypography.body2,
                        color = gray5
                    )

                    // Uses the same sign rule as the outer amount: the minus is added unless
                    // isPositive is exactly true.
                    Text(
                        text = if (innerItem.isPositive == true) "${formatCurrency(innerItem.amount)}" else "-${
                            formatCurrency(
                                innerItem.amount
                            )
                        }",
                        style = PartnersTypography.body2,
                        color = gray5
                    )
                }

                if (index2 != innerItem.details?.order?.size) Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/*
 * Renders one labelled row of the order detail screen: a gray title on the left and its content on
 * the right. The content's form is chosen by matching the title and content strings against fixed
 * labels and enum values. The sold-out alternatives text gets an orange badge. A dada-express
 * delivery-method row becomes a tappable row that calls the caller's callback. Every other row
 * goes to a generic layout, where meet-pay payment names get a badge and the orderer phone number
 * opens the dialer. The composable holds no state of its own and reads the given preference and
 * view state on each recomposition.
 */
// Order detail info row that lays out a title and its content, with special layouts for
// alternatives, dada delivery and the orderer phone number.
@Composable
fun OrderDetailInfoItem(
    title: String,
    content: String,
    networkPreference: NetworkPreference? = null,
    viewState: OrderDetailState = OrderDetailState(),
    dadaDeliveryChangeDialogClicked: () -> Unit = {},
) {
    // Read here because the click lambda below needs a context to start the dial activity, and
    // LocalContext can only be read during composition, not inside the click callback.
    val context = LocalContext.current
    // Only these two titles, whose text contains a line break, are centred vertically against
    // their content. All other rows align to the top, so wrapped content starts level with the
    // title.
    val alignment = when (title) {
        "공동현관\n출입 정보", "상품 품절 시\n처리 방법" -> Alignment.CenterVertically
        else -> Alignment.Top
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = alignment
    ) {
        // Weights 0.3 here and 0.7 on every content branch split the padded row width 3:7 between
        // title and content.
        Text(
            modifier = Modifier.weight(0.3f),
            text = title,
            color = gray5,
            style = PartnersTypography.body2
        )
        when (content) {
            // Matches on the content, not the title, so any row whose content equals this
            // description gets the orange badge, whatever its title.
            SoldOutActionType.ALTERNATIVES.discription -> {
                Box(modifier = Modifier.weight(0.7f), contentAlignment = Alignment.TopStart) {
                    Text(
                        text = content,
                        modifier = Modifier
                            .background(
                                color = orange3,
                                shape = RoundedCornerShape(6.dp)
                            )
                            .padding(4.dp),
                        color = orange1,
                        style = PartnersTypography.body2
                    )
                }
            }
            else -> {
                // All four checks must pass. With the default null preference, the safe call gives
                // null, which is not true, so callers that pass no preference always fall to the
                // generic branch. For example, a dada-express network, title "배달 방식", a chosen
                // delivery type and an orderState equal to the DELIVERY_WAIT name show the swap
                // icon.
                if (networkPreference?.isDadaExpress == true
                    && title == "배달 방식"
                    && viewState.getDetailOrderEntity.deliveryType != DeliveryTypeState.NOT_SELECTED
                    && viewState.getDetailOrderEntity.orderState == OrderDetailStateType.DELIVERY_WAIT.name
                ) {
                    Row(
                        modifier = Modifier
                            .weight(0.7f)
                            .noRippleClickable {
                                // Only notifies the caller. The default lambda does nothing, so
                                // tapping has no effect unless a handler is passed.
                                dadaDeliveryChangeDialogClicked()
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(imageVector = ImageVector.vectorResource(R.drawable.ic_transform), contentDescription = "transform")
                        Text(
                            text = content,
                            color = black1,
                            style = PartnersTypography.body2
                        )
                    }
                } else {
                    // Every row in this branch is clickable. wrapContentWidth(Alignment.Start)
                    // lets the content measure narrower than its 0.7 share and sit at the start of
                    // it.
                    Row(
                        modifier = Modifier
                            .weight(0.7f)
                            .wrapContentWidth(Alignment.Start)
                            .noRippleClickable {
                                // Only the orderer phone number title reacts to a tap; taps on
                                // other titles reach the empty else.
                                when (title) {
                                    OrderDetailInfoTitleType.ORDERER_PHONE_NUMBER.title -> {
                                        // The content string goes straight into a tel: URI.
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // but does not place the call.
                                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$content"))
                                        context.startActivity(intent)
                                    }

                                    else -> {}
                                }

                            },
                        horizontalArrangement = Arrangement.spacedBy(1.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        when (content) {
                            // The three meet-pay payment names get the same orange badge as the
                            // alternatives content.
                            PaymentType.MEET_PAY_CARD.paymentName, PaymentType.MEET_PAY_CASH.paymentName, PaymentType.MEET_PAY_LOCAL_CURRENCY.paymentName -> {
                                Box(modifier = Modifier.weight(0.7f), contentAlignment = Alignment.TopStart) {
                                    Text(
                                        text = content,
                                        modifier = Modifier
                                            .background(
                                                color = orange3,
                                                shape = RoundedCornerShape(6.dp)
                                            )
                                            .padding(4.dp),
                                        color = orange1,
                                        style = PartnersTypography.body2
                                    )
                                }
                            }
                            else -> Text(
                                text = content, color = black1,
                                style = PartnersTypography.body2
                            )
                        }
                        // For the phone number row, a call icon is added after the number, with
                        // its own 4dp start padding plus the row's 1dp spacing.
                        when (title) {
                            OrderDetailInfoTitleType.ORDERER_PHONE_NUMBER.title -> {
                                Image(
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_phone_call),
                                    contentDescription = "transform",
                                    modifier = Modifier.padding(start = 4.dp)
                                )
                            }
                            else -> {}
                        }
                    }
                }

            }
        }

    }
}

/*
 * Renders one ordered product as a row in the order detail screen: a cropped thumbnail on the left
 * and a column of title/content rows taken from the shared OrderDetailState. The caller's index
 * picks which precomputed row list to draw. Each row gets the product's counts and barcode data,
 * with null numbers replaced by zero, plus a callback that hands the whole product back when its
 * barcode is edited.
 */
// Draws one ordered product: its thumbnail on the left and, beside it,
// the detail rows for the product, chosen by the screen type.
@Composable
fun OrderProductItem(
    modifier: Modifier = Modifier,
    orderProduct: OrderProductEntity,
    state: OrderDetailState = OrderDetailState(),
    index: Int,
    orderDetailBarcodeScreenType: Boolean = false,
    orderDetailPartRejectScreenType: Boolean = false,
    isSoldOutScreenType: Boolean = false,
    onBarCodeEditClicked: (productInfo: OrderProductEntity) -> Unit = {}
) {
    // Top alignment keeps the thumbnail pinned to the top edge when the text column grows taller
    // than the 60dp image.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The same placeholder drawable is shown while loading and on failure, so a missing or
        // broken thumbnail still fills the 60dp slot. Clip and border use the same 8dp radius, so
        // the border follows the rounded corners.
        AsyncImage(
            model = orderProduct.thumbnail,
            contentDescription = "product image",
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(width = 1.dp, color = gray2, shape = RoundedCornerShape(8.dp)),
            placeholder = painterResource(R.drawable.thumbnail_placeholder),
            error = painterResource(R.drawable.thumbnail_placeholder),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The part-reject flag selects orderPartRejectProductList; otherwise
            // orderDetailProductList is used. The index must be within the chosen list's bounds,
            // or the lookup throws; for example, index 2 needs at least three entries.
            if (orderDetailPartRejectScreenType) {
                // Each entry emits one info row, so an empty inner list leaves the column blank.
                state.orderPartRejectProductList[index].forEach {
                    // Null counts and price become 0, so a product with a null refundQuantity is
                    // shown as 0 refunded. The lambda takes no argument and passes this item's
                    // product to onBarCodeEditClicked.
                    OrderDetailItemInfo(
                        state,
                        it.title,
                        it.content,
                        orderProduct.partialRejectCount ?: 0,
                        orderProduct.rejectQuantity ?: 0,
                        orderProduct.price ?: 0,
                        orderProduct.quantity ?: 0,
                        orderProduct.refundQuantity ?: 0,
                        orderProduct.fixedBarcode,
                        orderProduct.type,
                        orderDetailBarcodeScreenType,
                        isSoldOutScreenType,
                        { onBarCodeEditClicked(orderProduct) }
                    )
                }
            } else {
                // This is the default path; the arguments match the branch above, and only the
                // source list differs.
                state.orderDetailProductList[index].forEach {
                    OrderDetailItemInfo(
                        state,
                        it.title,
                        it.content,
                        orderProduct.partialRejectCount ?: 0,
                        orderProduct.rejectQuantity ?: 0,
                        orderProduct.price ?: 0,
                        orderProduct.quantity ?: 0,
                        orderProduct.refundQuantity ?: 0,
                        orderProduct.fixedBarcode,
                        orderProduct.type,
                        orderDetailBarcodeScreenType,
                        isSoldOutScreenType,
                        { onBarCodeEditClicked(orderProduct) }
                    )
                }
            }
        }
    }
}

/*
 * Renders one label/value row of an order's detail view, choosing its layout from the row's title
 * string, the order state held in OrderDetailState, and the reject and refund counts passed in.
 * Rows titled "수량" and "금액" show the original value struck through above an adjusted value when
 * the order is rejected or has partial rejects or refunds. A "바코드" row can carry a tappable edit
 * icon that reports through onBarCodeEditClicked. A preview renders OrderDetailScreen with a
 * default state and MockNetworkPreference.
 */
/**
 * The title text selects the branch, so the literal strings "수량", "금액" and "바코드" must match the
 * titles callers pass. The label always takes 30% of the row width and the value takes 70%.
 */
@Composable
fun OrderDetailItemInfo(
    state: OrderDetailState = OrderDetailState(),
    title: String,
    content: String,
    partialRejectCount: Int,
    rejectQuantity: Int,
    price: Int,
    quantity: Int,
    refundQuantity: Int,
    fixBarCode: String?,
    productType: String?,
    orderDetailBarcodeScreenType: Boolean = false,
    isSoldOutScreenType: Boolean = false,
    onBarCodeEditClicked: () -> Unit = {}
) {

    // On the sold-out screen the "금액" row is not drawn at all, because the function returns before
    // emitting any layout.
    if (isSoldOutScreenType && title == "금액") {
        return
    }

    Row(
        modifier = Modifier.padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (title == "바코드" && state.getDetailOrderEntity.orderState == AllOrderState.DELIVERY_WAIT.name && fixBarCode == null && productType == "MEASURABLE" && !orderDetailBarcodeScreenType) Alignment.CenterVertically else Alignment.Top
    ) {
        Text(
            modifier = Modifier.weight(0.3f),
            text = title,
            color = gray5,
            style = PartnersTypography.body2
        )
        if (title != "수량" && title != "금액") {
            // The edit icon appears only when all of these hold: the order state equals
            // DELIVERY_WAIT, no fixed barcode is set, the product type is "MEASURABLE", and the
            // row is not on the barcode screen.
            if (title == "바코드" && state.getDetailOrderEntity.orderState == AllOrderState.DELIVERY_WAIT.name && fixBarCode == null && productType == "MEASURABLE" && !orderDetailBarcodeScreenType){
                Row(
                    modifier = Modifier.weight(0.7f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = content,
                        color = black1,
                        style = PartnersTypography.body2
                    )
                    // Tapping the icon calls onBarCodeEditClicked with no ripple feedback.
                    Image(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .noRippleClickable { onBarCodeEditClicked() },
                        imageVector = ImageVector.vectorResource(id = com.belbetor.partners.design.R.drawable.ic_edit),
                        contentDescription = "barcode_icon",
                    )
                }
            }else {
                Text(
                    modifier = Modifier.weight(0.7f),
                    text = content,
                    color = black1,
                    style = PartnersTypography.body2
                )
            }
        } else {
            // For a rejected order, quantity and amount rows strike through the original content
            // and show zero beneath it. The amount row gets 4dp of bottom padding.
            if (state.getDetailOrderEntity.orderState == "ORDER_REJECT") {
                Column(
                    modifier = Modifier
                        .weight(0.7f)
                        .padding(bottom = if (title == "금액") 4.dp else 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = content,
                        color = gray4,
                        textDecoration = TextDecoration.LineThrough,
                        style = PartnersTypography.body2
                    )
                    // The quantity row shows "0" as plain text, while the amount row passes 0
                    // through formatCurrency.
                    Text(
                        text = if (title == "수량") "0"
                        else
                            0.formatCurrency(),
                        color = black1,
                        style = PartnersTypography.body2
                    )
                }
            } else {
                // The partialRejectCount check decides whether a partial reject applies, but the
                // number subtracted is rejectQuantity.
                if (partialRejectCount > 0 || refundQuantity > 0) {
                    Column(
                        modifier = Modifier
                            .weight(0.7f)
                            .padding(bottom = if (title == "금액") 4.dp else 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = content,
                            color = gray4,
                            textDecoration = TextDecoration.LineThrough,
                            style = PartnersTypography.body2
                        )
                        Text(
                            text = if (title == "수량") {
                                // Example: quantity 5, rejectQuantity 1, refundQuantity 2,
                                // partialRejectCount 1 and price 1000. The quantity row shows "2
                                // (부분거절 1, 환불 2)". The amount row shows (2 *
                                // 1000).formatCurrency(). The final else branch is reached only
                                // when refundQuantity > 0 and there is no partial reject.
                                if (partialRejectCount > 0 && refundQuantity > 0) {
                                    "${(quantity - rejectQuantity - refundQuantity)} (부분거절 $rejectQuantity, 환불 $refundQuantity)"
                                } else if (partialRejectCount > 0) {
                                    "${(quantity - rejectQuantity)} (부분거절 $rejectQuantity)"
                                } else {
                                    "${(quantity - refundQuantity)} (환불 $refundQuantity)"
                                }
                            } else if (partialRejectCount > 0 && refundQuantity > 0) {
                                ((quantity - rejectQuantity - refundQuantity) * price).formatCurrency()
                            } else if (partialRejectCount > 0) {
                                ((quantity - rejectQuantity) * price).formatCurrency()
                            } else {
                                ((quantity - refundQuantity) * price).formatCurrency()
                            },
                            color = black1,
                            style = PartnersTypography.body2
                        )
                    }
                } else {
                    // With no reject or refund, the passed content is shown unchanged in black,
                    // keeping the same 4dp bottom padding for the amount row.
                    Text(
                        modifier = Modifier
                            .weight(0.7f)
                            .padding(bottom = if (title == "금액") 4.dp else 0.dp),
                        text = content,
                        color = black1,
                        style = PartnersTypography.body2
                    )
                }
            }
        }
    }
}

/**
 * This preview renders the full screen from a default OrderDetailState and a mock network
 * preference, so it needs no live network.
 */
@Preview
@Composable
fun OrderDetailScreenPreview() {
    OrderDetailScreen(
        OrderDetailState(),
        networkPreference = MockNetworkPreference()
    )
}

/*
 * Lets the user mark products of one order as sold out and then reject the order on that basis.
 * OrderSoldOutSelectRoute reads OrderDetailViewModel state, shows a confirmation dialog when a
 * state flag is set, and turns side effects into toasts and back navigation.
 * OrderSoldOutSelectScreen is stateless and only forwards clicks. Each product's SoldOutCheckItem
 * reports a tap to onSoldOutProductClicked, and the selection is read back from each product's
 * isSoldOutSelected in the next state, which recolors the row and enables the confirm button. The
 * confirm button only opens the dialog, and the dialog's right button submits the rejection with
 * orderId.
 */
package com.belbetor.partners.presentation.order.soldout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.string.R
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.belbetor.partners.design.R as DesignR
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersBorderButton
import com.belbetor.partners.design.common.PartnersDialog
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.common.PartnersMainButton
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray2
import com.belbetor.partners.design.theme.orange3
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.presentation.order.detail.OrderDetailSideEffect
import com.belbetor.partners.presentation.order.detail.OrderDetailState
import com.belbetor.partners.presentation.order.detail.OrderDetailViewModel
import com.belbetor.partners.presentation.order.detail.OrderProductItem
import com.belbetor.partners.util.extension.noRippleClickable
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Content for the note item near the end of the list, kept as a top-level value and passed to
 * item(content = ...) below. The 48dp bottom padding leaves a gap before the trailing spacer item.
 */
internal val soldOutRejectNoteLambda: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 48.dp
        )
    Text(
        modifier = modifier,
        text = stringResource(id = R.string.order_sold_out_reject_note_text),
        color = gray5,
        style = PartnersTypography.body3
    )
}

/**
 * orderId is used only when the dialog's submit button is pressed. The view model defaults to a
 * Hilt-provided instance, so callers normally pass just orderId and the back callback.
 */
@Composable
fun OrderSoldOutSelectRoute(
    orderId: Int,
    orderDetailViewModel: OrderDetailViewModel = hiltViewModel(),
    onBackButtonClicked: () -> Unit,
) {
    // collectAsState turns the Orbit container state into Compose State, so every state update
    // recomposes this route and the screen below it.
    val state by orderDetailViewModel.collectAsState()
    val context = LocalContext.current

    // The dialog is driven only by this state flag, so it stays up across recompositions until the
    // view model clears it.
    if (state.orderSoldOutConfirmDialogState) {
        // Builds the dialog text from the products currently marked, and a null product list skips
        // the dialog entirely. The title needs at least one marked product, which is the same
        // condition the confirm button needs to be enabled.
        val soldOutItems = state.getDetailOrderEntity.orderProducts?.filter { it.isSoldOutSelected }
        soldOutItems?.let {
            // One marked item gives "[Name]". With three marked items whose first is Milk, the
            // title becomes "[Milk 외 2개]": the first name plus how many others, where 외 … 개 reads
            // as "and … more".
            val soldOutItemsTitle = if (soldOutItems.size == 1) {
                "[${soldOutItems.first().name}]"
            } else {
                "[${soldOutItems.first().name} 외 ${soldOutItems.size - 1}개]"
            }
            // The left button and an outside-tap dismissal both only clear the dialog flag. The
            // right button is the one that calls onSoldOutConfirmDialogButtonClicked with orderId.
            PartnersDialog(
                leftButtonText = stringResource(com.belbetor.partners.string.R.string.order_sold_out_dialog_reject_text),
                rightButtonText = stringResource(com.belbetor.partners.string.R.string.order_sold_out_dialog_cancel_text),
                onClickLeft = orderDetailViewModel::onDismissOrderSoldOutConfirmDialog,
                onClickRight = { orderDetailViewModel.onSoldOutConfirmDialogButtonClicked(orderId) },
                onDismissRequest = orderDetailViewModel::onDismissOrderSoldOutConfirmDialog,
                content = stringResource(com.belbetor.partners.string.R.string.order_sold_out_reject_info_text, soldOutItemsTitle),
            )
        }
    }

    // Side effects are one-shot events collected while this route is composed. Any case other than
    // these two is ignored here.
    orderDetailViewModel.collectSideEffect {
        when (it) {
            is OrderDetailSideEffect.SuccessOrderSoldOutReject -> {
                // The Korean toast reads "The order has been rejected." The screen is then left
                // through the same back callback the top bar uses.
                Toast.makeText(context, "주문이 거절되었습니다.", Toast.LENGTH_SHORT).show()
                onBackButtonClicked()
            }

            is OrderDetailSideEffect.ToastNetworkError -> {
                // A network failure only shows a toast, and the screen stays open.
                Toast.makeText(
                    context,
                    com.belbetor.partners.string.R.string.network_error_text,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {}
        }
    }

    // The confirm button only sets up the dialog; the actual request is made from the dialog.
    OrderSoldOutSelectScreen(
        state = state,
        onBackButtonClicked = onBackButtonClicked,
        onSoldOutSelectConfirmClicked = orderDetailViewModel::onShowOrderSoldOutConfirmDialog,
        onSoldOutButtonClicked = orderDetailViewModel::onSoldOutProductClicked,
    )
}

/**
 * Defaults let the preview call it with an empty state and no-op callbacks.
 */
@Composable
fun OrderSoldOutSelectScreen(
    state: OrderDetailState = OrderDetailState(),
    onBackButtonClicked: () -> Unit = {},
    onSoldOutSelectConfirmClicked: () -> Unit = {},
    onSoldOutButtonClicked: (OrderProductEntity) -> Unit = {},
) {
    Scaffold(
        topBar = {
            PartnersTopBar(
                navigationIcon = DesignR.drawable.ic_arrow_left,
                onNavigationClick = { onBackButtonClicked() },
                title = stringResource(com.belbetor.partners.string.R.string.order_sold_out_select_text),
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
                verticalAlignment = Alignment.Top,
            ) {
                PartnersBorderButton(
                    text = "취소하기",
                    modifier = Modifier.weight(1f),
                    onClick = { onBackButtonClicked() }
                )
                // Enabled only when at least one product is marked; a null product list counts as
                // none.
                PartnersMainButton(
                    text = "선택완료",
                    modifier = Modifier.weight(1f),
                    enabled = state.getDetailOrderEntity.orderProducts?.any { it.isSoldOutSelected } ?: false,
                    onClick = { onSoldOutSelectConfirmClicked() }
                )
            }
        },
        content = { padding ->
            val orderProducts = state.getDetailOrderEntity.orderProducts

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(padding),
            ) {
                // Shows the total number of products in the order, not how many are marked sold
                // out. With a null list it shows 0 (총 N개 means "N in total").
                item(key = "order_product_title") {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = "주문 상품",
                            color = black1,
                            style = PartnersTypography.subtitle1,
                        )
                        Text(
                            text = "총 ${orderProducts?.size ?: 0}개",
                            color = gray5,
                            style = PartnersTypography.body3,
                        )
                    }
                    PartnersDivider(thickness = 8.dp)
                }

                // Items are addressed by index with no stable key, and a null list yields zero
                // items.
                items(orderProducts?.size ?: 0) { index ->
                    val orderProduct = orderProducts?.get(index)

                    if (orderProduct != null) {
                        // The index is passed along so the item can locate its own entry in the
                        // shared state. This screen hides the amount row.
                        OrderProductItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            orderProduct = orderProduct,
                            state = state,
                            index = index,
                            isSoldOutScreenType = true,
                        )
                        PartnersDivider(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 4.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                            thickness = 1.5.dp
                        )
                        // The selection flag is passed in separately from the product and decides
                        // the row's color and check icon. The tap is forwarded with this product
                        // so the view model knows which one was tapped.
                        SoldOutCheckItem(
                            orderProduct = orderProduct,
                            orderSoldOutSelect = orderProduct.isSoldOutSelected,
                            onSoldOutButtonClicked = { onSoldOutButtonClicked(orderProduct) },
                        )
                        PartnersDivider(
                            modifier = Modifier.padding(top = 24.dp),
                            thickness = 8.dp
                        )
                    }
                }

                item(key = "sold_out_reject_note", content = soldOutRejectNoteLambda)

                // Adds 80dp of empty scrollable space after the note.
                item(key = "spacer_bottom") {
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }

            if (state.isLoading) {
                // Composed after the list in the same content slot, so it is stacked over the list
                // while isLoading is true.
                LoadingScreen()
            }
        },
    )
}

/**
 * Stateless row: it neither reads nor changes the product's flag itself, and only shows
 * orderSoldOutSelect and reports taps.
 */
@Composable
fun SoldOutCheckItem(
    orderProduct: OrderProductEntity,
    orderSoldOutSelect: Boolean,
    onSoldOutButtonClicked: (OrderProductEntity) -> Unit = {},
) {
    // Border and fill share the same 8dp rounded shape. An orange3 fill marks a selected row, and
    // white marks an unselected one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                width = 1.dp,
                color = gray2,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                if (orderSoldOutSelect) orange3 else Color.White,
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .noRippleClickable { onSoldOutButtonClicked(orderProduct) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label 품절 여부 ("sold out or not") sits on the left, and the check icon with 품절 ("sold
        // out") sits on the right.
        Text(
            text = "품절 여부",
            color = gray5,
            style = PartnersTypography.body2,
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Image(
                imageVector = ImageVector.vectorResource(
                    id = if (orderSoldOutSelect) {
                        DesignR.drawable.ic_check_button
                    } else {
                        DesignR.drawable.ic_check_button_disabled
                    }
                ),
                contentDescription = "check_button",
            )
            Text(
                text = "품절",
                color = gray5,
                style = PartnersTypography.body2,
            )
        }
    }
}

/**
 * Renders the screen with default state and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun OrderSoldOutSelectScreenPreview() {
    OrderSoldOutSelectScreen()
}

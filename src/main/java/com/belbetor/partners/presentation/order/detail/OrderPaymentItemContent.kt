/*
 * Renders the payment section of an order detail screen inside a lazy list item. It draws one row
 * per payment entry, showing the title, the signed amount and an expand arrow, with a detail block
 * when that entry is expanded. After the entries come an optional struck-through initial total,
 * the final total, a divider and a footnote. Expansion comes from
 * orderDetailState.orderPaymentTypeDetailVisible, matched by type name, and taps are reported
 * through onOrderPaymentDetailClicked via the handler built by OrderPaymentItemClick. Each entry's
 * title also anchors a persistent tooltip, and per-entry dp states filled in by position listeners
 * and the tooltip composables decide where that tooltip is placed.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.BasicTooltipBox
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberBasicTooltipState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.R
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.Black1
import com.belbetor.partners.design.theme.Gray5
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.util.extension.noRippleClickable
import com.belbetor.partners.util.formatCurrency

/**
 * The opt-in covers BasicTooltipBox and rememberBasicTooltipState from foundation and the plain
 * tooltip position provider from material3, which the entry rows below rely on.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun LazyItemScope.OrderPaymentItemContent(
    orderDetailState: OrderDetailState,
    onOrderPaymentDetailClicked: (Pair<PaymentInfoType, Boolean>) -> Unit,
    onOrderPaymentToolTipClicked: (String) -> Unit = {},
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 12.dp,
                bottom = 24.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When paymentInfo or its order list is null, no entry rows are drawn, but the totals,
        // divider and footnote below still render. Everything remembered inside this loop is tied
        // to the loop position rather than to the entry itself.
        orderDetailState.getDetailOrderEntity.paymentInfo?.order?.forEach { orderEntity ->
            val typedVisible = orderDetailState.orderPaymentTypeDetailVisible
                .find { it.first.typeName == orderEntity.name }

            // An entry whose name has no match in the visibility list counts as collapsed, the
            // same as a match whose flag is false.
            val isVisible = typedVisible?.second == true
            val scope = rememberCoroutineScope()
            val density = LocalDensity.current
            val data = LocalConfiguration.current
            // The screen height in dp serves as the lower bound when choosing which tooltip
            // position provider to use.
            val screenDp = data.screenHeightDp.dp
            // These states all start at 0.dp and are only written after layout by the listeners
            // and tooltip composables, so the first frame measures and places everything with
            // zeros.
            val contentSize = remember { mutableStateOf(0.dp) }
            val iconWidth = remember { mutableStateOf(0.dp) }
            val iconHeight = remember { mutableStateOf(0.dp) }
            val tooltipHeight = remember { mutableStateOf(0.dp) }
            val offset = remember { mutableStateOf(0.dp) }
            // The spacing is the negated sum of tooltipHeight and iconHeight. For example, a
            // 120.dp tooltip and a 16.dp icon give -136.dp, which pulls the tooltip back toward
            // the top. The values are read during composition, so a change to either one
            // recomposes and rebuilds this provider.
            val tooltipPositionProvider1 = TooltipDefaults.rememberPlainTooltipPositionProvider(
                spacingBetweenTooltipAndAnchor = (-tooltipHeight.value - iconHeight.value),
            )

            // This provider has no extra spacing and is used when the tooltip would otherwise be
            // pushed past the bottom of the screen.
            val tooltipPositionProvider2 = TooltipDefaults.rememberPlainTooltipPositionProvider(
                spacingBetweenTooltipAndAnchor = 0.dp,
            )
            // With isPersistent set to true, the tooltip stays open until it is dismissed instead
            // of hiding on its own after a timeout.
            val tooltipState = rememberBasicTooltipState(
                isPersistent = true,
            )

            // The whole row is the expand/collapse target. The handler is remembered with the
            // callback, the matched pair and the flag as keys, so it is rebuilt whenever the
            // visibility for this entry changes.
            Row(
                modifier = Modifier
                    .noRippleClickable(
                        onClick = remember(onOrderPaymentDetailClicked, typedVisible, isVisible) {
                            OrderPaymentItemClick(
                                onOrderPaymentDetailClicked = onOrderPaymentDetailClicked,
                                orderTypePaymentInfoType = typedVisible,
                                isVisible = isVisible,
                            )
                        },
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title records its measured size into contentSize through the position
                    // listener, and a tap on it toggles the tooltip rather than the row's
                    // expansion.
                    Text(
                        modifier = Modifier
                            .onGloballyPositioned(
                                remember(contentSize, density) {
                                    OrderPaymentPositionListener(
                                        density = density,
                                        contentSize = contentSize,
                                    )
                                },
                            )
                            .noRippleClickable(
                                onClick = OrderPaymentTooltipToggle(
                                    scope = scope,
                                    tooltipState = tooltipState,
                                ),
                            ),
                        text = orderEntity.name.orEmpty(),
                        style = PartnersTypography.body2,
                        color = Gray5,
                    )

                    // The provider is chosen by comparing offset against the screen height minus
                    // tooltipHeight. For example, with a screen of 800.dp and tooltipHeight 20.dp, an
                    // offset of 790.dp exceeds 780.dp, so the zero-spacing provider is used. Any
                    // smaller offset uses the negative-spacing one.
                    BasicTooltipBox(
                        positionProvider =
                            if (offset.value > (screenDp - tooltipHeight.value))
                                tooltipPositionProvider2
                            else
                                tooltipPositionProvider1,
                        tooltip = {
                            OrderPaymentTooltip(
                                screenDp = screenDp,
                                scope = scope,
                                tooltipState = tooltipState,
                                offset = offset,
                                tooltipHeight = tooltipHeight,
                                density = density,
                                contentSize = contentSize,
                                iconWidth = iconWidth,
                                orderEntity = orderEntity,
                                onOrderPaymentToolTipClicked = onOrderPaymentToolTipClicked,
                            )
                        },
                        state = tooltipState,
                        enableUserInput = true,
                        content = {
                            OrderPaymentTooltipContent(
                                offset = offset,
                                density = density,
                                iconWidth = iconWidth,
                                iconHeight = iconHeight,
                                scope = scope,
                                tooltipState = tooltipState,
                            )
                        },
                    )
                }

                // The weighted spacer takes up the free width, which pushes the amount and arrow
                // to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Discount and reject-refund entries are shown with a leading "-" in front of
                    // the formatted amount. Every other entry shows the amount unsigned.
                    Text(
                        text = if (
                            orderEntity.name ==
                            PaymentInfoType.C_DISCOUNT_PRICE
                                .typeName ||
                            orderEntity.name ==
                            PaymentInfoType.D_REJECT_REFUND_PRICE.typeName
                        ) {
                            "-" + orderEntity.amount.formatCurrency()
                        } else {
                            orderEntity.amount.formatCurrency()
                        },
                        style = PartnersTypography.body2,
                        color = Black1,
                    )
                    // The arrow points up while the entry is expanded and down while it is
                    // collapsed, matching isVisible.
                    Image(
                        modifier = Modifier,
                        imageVector = ImageVector.vectorResource(
                            id = if (isVisible) {
                                R.drawable.ic_arrow_top
                            } else {
                                R.drawable.ic_arror_bottom_v2
                            },
                        ),
                        contentDescription = "icon",
                        colorFilter = ColorFilter.tint(Gray5),
                    )
                }
            }

            // This is the same condition as isVisible: the detail block for the entry is shown
            // only when its matched flag is true.
            if (typedVisible?.second == true) {
                Spacer(modifier = Modifier.height(8.dp))
                OrderPaymentDetailItem(orderItem = orderEntity)
            }
            // This gap follows every entry, including the last one, so it also separates the final
            // entry from the totals.
            Spacer(modifier = Modifier.height(22.dp))
        }

        // The initial payment amount is shown struck through only when it differs from the current
        // revenue. When the two are equal, only the final amount row appears.
        if (orderDetailState.getDetailOrderEntity.initialMartRevenue != orderDetailState.getDetailOrderEntity.martRevenue) {
            Row(
                modifier = Modifier
                    .padding(
                        top = 7.dp,
                        end = 4.dp,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "최초 결제금액",
                    style = PartnersTypography.body3,
                    color = Gray5,
                )

                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = orderDetailState.getDetailOrderEntity.initialMartRevenue.formatCurrency(),
                    style = PartnersTypography.body3,
                    color = Black1,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
        }

        // The final payment amount row is always shown, even when no payment entries were rendered
        // above it.
        Row(
            modifier = Modifier
                .padding(top = 7.dp, end = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "최종 결제금액",
                style = PartnersTypography.subtitle1,
                color = Gray5,
            )

            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = orderDetailState.getDetailOrderEntity.martRevenue.formatCurrency(),
                style = PartnersTypography.title2,
                color = Black1,
            )
        }

        PartnersDivider(
            modifier = Modifier.padding(bottom = 24.dp),
            thickness = 8.dp,
        )

        // The when branches on a nullable Boolean. A null orderProducts list, or a list with no
        // product of type "MEASURABLE", falls to else. Only a list containing at least one such
        // product takes the true branch.
        when (orderDetailState.getDetailOrderEntity.orderProducts?.any { it.type == "MEASURABLE" }) {
            true -> {
                // The measurable branch adds a leading line about scale-product barcode entry
                // before the two notice lines it shares with the else branch.
                Text(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 48.dp,
                        ),
                    text = "*해당 주문은 저울상품이 포함된 주문입니다. 저울상품 바코드 입력 후, 배달시작 처리가 가능합니다.\n" +
                        "*거절 처리는 주문대기, 배달대기 상태에서만 가능합니다.\n" +
                            "*이미 처리된 기능은 되돌릴 수 없으니, 신중히 처리 부탁드립니다.",
                    style = PartnersTypography.body3,
                    color = Gray5,
                )
            }
            else -> {
                // Without measurable products, only the two notice lines about when rejection is
                // allowed and that actions cannot be undone are shown, with the same padding and
                // style.
                Text(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 48.dp,
                        ),
                    text = "*거절 처리는 주문대기, 배달대기 상태에서만 가능합니다.\n" +
                            "*이미 처리된 기능은 되돌릴 수 없으니, 신중히 처리 부탁드립니다.",
                    style = PartnersTypography.body3,
                    color = Gray5,
                )
            }
        }
    }
}

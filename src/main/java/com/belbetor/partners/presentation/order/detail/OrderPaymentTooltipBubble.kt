/*
 * Draws the help bubble for an order's payment line: tapping the area shows the tooltip, and
 * tapping the bubble closes it and opens the payment info dialog with its notice. The bubble is mirrored upward when the icon sits too low for it to fit below. The
 * icon's window top and size, the title width and the bubble height come in as shared MutableState
 * values written by layout callbacks such as TooltipIconBoundsCallback, so the layout settles once
 * they report.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.domain.model.order.OrderEntity
import com.belbetor.partners.util.draw9Patch
import com.belbetor.partners.util.extension.noRippleClickable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds only references, and each MutableState is read during composition, so a write to any of
 * them recomposes the tooltip.
 */
internal class OrderPaymentTooltipBubble(
    private val screenHeightDp: Float,
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState,
    private val toolTipIconOffsetY: MutableState<Dp>,
    private val toolTipViewHeight: MutableState<Dp>,
    private val localDensity: Density,
    private val martInfoTitleViewWidth: MutableState<Dp>,
    private val martInfoToolTipIconWidth: MutableState<Dp>,
    private val orderItem: OrderEntity,
    private val onOrderPaymentToolTipClicked: (String) -> Unit = {},
) {
    @Composable
    operator fun invoke() {
        // The flip test compares the icon's window top with the screen height minus the bubble
        // height. With an 800 dp screen, a 120 dp bubble and the icon at 700 dp, 700 > 680, so
        // scaleY is -1; at 600 dp it stays 1.
        Box(
            modifier = Modifier
                .noRippleClickable {
                    // show() suspends, so it is launched in the composition's scope rather than
                    // called inside the click lambda.
                    composableScope.launch { tooltipState.show() }
                }
                // Flip the tooltip vertically when it would run past the bottom of the screen
                .graphicsLayer(
                    scaleY = if (toolTipIconOffsetY.value > screenHeightDp.dp - toolTipViewHeight.value) -1f else 1f
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Start padding is the title width minus the icon width plus 3 dp, so 100 dp and 16 dp
            // give 87 dp.
            Box(
                modifier = Modifier.padding(
                    start = martInfoTitleViewWidth.value - martInfoToolTipIconWidth.value + 3.dp,
                ).wrapContentWidth().wrapContentHeight().noRippleClickable {
                    DismissTooltipActionAlt(composableScope, tooltipState)()
                    onOrderPaymentToolTipClicked(PaymentInfoType.values().firstOrNull { it.typeName == orderItem.name }?.noticeContent.orEmpty())
                }.draw9Patch(
                    LocalContext.current, R.drawable.union_2
                ).onGloballyPositioned(remember(
                    toolTipViewHeight,
                    localDensity
                ) { TooltipViewHeightCallback(localDensity, toolTipViewHeight) }),
                contentAlignment = Alignment.TopStart
            ) {
                // The Text repeats the same flip, so the two -1 scales cancel and the notice reads
                // upright inside a mirrored bubble.
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .graphicsLayer(
                            scaleY = if (toolTipIconOffsetY.value > screenHeightDp.dp - toolTipViewHeight.value) -1f else 1f
                        )
                        .padding(15.dp),
                    text = when (orderItem.name) {
                        // Matches the item's name against each PaymentInfoType typeName; an
                        // unmatched name, or a null noticeContent caught by the elvis, gives empty
                        // text.
                        PaymentInfoType.A_PRODUCT_PRICE.typeName -> PaymentInfoType.A_PRODUCT_PRICE.noticeContent
                        PaymentInfoType.B_DELIVERY_PRICE.typeName -> PaymentInfoType.B_DELIVERY_PRICE.noticeContent
                        PaymentInfoType.C_DISCOUNT_PRICE.typeName -> PaymentInfoType.C_DISCOUNT_PRICE.noticeContent
                        PaymentInfoType.D_REJECT_REFUND_PRICE.typeName -> PaymentInfoType.D_REJECT_REFUND_PRICE.noticeContent
                        else -> ""
                    } ?: "",
                    style = PartnersTypography.body3
                )
            }
        }
    }
}

/*
 * Renders two centered cells for an order table: one shows the receiver's name, and the other
 * shows the order state plus an optional refund state that can be tapped. Both cells draw their
 * main text in gray5 when the order is rejected or cancelled and in black1 otherwise, so the cells
 * on one row share the same dimmed look.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.domain.model.order.AllOrderState
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.model.refund.AllRefundState
import com.belbetor.partners.util.extension.noRippleClickable

@Composable
fun OrderReceiverNameTableCell(receiverName: String = "", orderContent: OrdersContentEntity? = null,) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = receiverName,
            color = if (orderContent?.orderState == AllOrderState.ORDER_REJECT || orderContent?.orderState == AllOrderState.ORDER_CANCEL) gray5 else black1,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PartnersTypography.body2
        )
    }
}

@Composable
fun OrderStateTableCell(
    orderState: AllOrderState,
    refundState: AllRefundState? = null,
    orderItemClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = orderState.stateName,
            color = if (orderState == AllOrderState.ORDER_REJECT || orderState == AllOrderState.ORDER_CANCEL) gray5 else black1,
            textAlign = TextAlign.Center,
            style = PartnersTypography.body2
        )
        // The refund line appears only when a refundState is passed and the order is not
        // PURCHASE_COMPLETED. For example, ORDER_CANCEL with a refund state shows both lines.
        if (orderState != AllOrderState.PURCHASE_COMPLETED) {
            refundState?.let {
                // Tapping the underlined orange refund text calls orderItemClick without a ripple.
                // The default empty lambda makes the tap do nothing.
                Text(
                    text = it.stateName,
                    modifier = Modifier.noRippleClickable { orderItemClick() },
                    color = orange1,
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline,
                    style = PartnersTypography.body2
                )
            }
        }
    }
}

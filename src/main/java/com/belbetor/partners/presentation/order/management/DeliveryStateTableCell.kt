/*
 * Renders one order-table cell that shows the delivery type's name and, for Dada Express orders
 * waiting for delivery, a transform icon plus a tap that requests the delivery-change dialog. The
 * caller supplies order state, delivery state and a NetworkPreference. Both the icon and the tap
 * require DELIVERY_WAIT and isDadaExpress(). The label colour depends only on the order state.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.domain.model.order.AllOrderState
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.util.extension.noRippleClickable

/**
 * With the default null orderContent the cell is display-only, because the click handler has no
 * order to pass on.
 */
@Composable
fun DeliveryStateTableCell(
    orderState: AllOrderState,
    deliveryState: DeliveryTypeState,
    networkPreference: NetworkPreference,
    orderContent: OrdersContentEntity? = null,
    dadaDeliveryChangeDialogClicked: (OrdersContentEntity) -> Unit = {},
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Only orders waiting for delivery with a selected delivery type can switch to Dada delivery
        Row(modifier = Modifier.noRippleClickable {
            // run executes only when orderContent is non-null, so taps on cells without an order
            // are ignored.
            orderContent?.run {
                // The check reads the deliveryType stored on orderContent, whereas the icon below
                // reads the deliveryState parameter.
                if (orderState == AllOrderState.DELIVERY_WAIT && networkPreference.isDadaExpress() && orderContent.deliveryType != DeliveryTypeState.NOT_SELECTED)
                    dadaDeliveryChangeDialogClicked.invoke(orderContent)
            }
        }, verticalAlignment = Alignment.CenterVertically) {
            if (orderState == AllOrderState.DELIVERY_WAIT && networkPreference.isDadaExpress() && deliveryState != DeliveryTypeState.NOT_SELECTED) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_transform),
                    contentDescription = "transform"
                )
            }
            // For example, an ORDER_CANCEL or ORDER_REJECT order draws its label in gray5, while a
            // DELIVERY_WAIT order draws it in black1.
            Text(
                text = deliveryState.getStateName(),
                color = if (orderState == AllOrderState.ORDER_REJECT || orderState == AllOrderState.ORDER_CANCEL) gray5 else black1,
                textAlign = TextAlign.Center,
                style = PartnersTypography.body2
            )
        }
    }
}

/*
 * Renders one label/value row of an order's detail view, choosing its layout from the row's title
 * string, the order state held in OrderDetailState, and the reject and refund counts passed in.
 * Rows titled "수량" and "금액" show the original value struck through above an adjusted value when
 * the order is rejected or has partial rejects or refunds. A "바코드" row can carry a tappable edit
 * icon that reports through onBarCodeEditClicked. A preview renders OrderDetailScreen with a
 * default state and MockNetworkPreference.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.domain.model.order.AllOrderState
import com.belbetor.partners.presentation.mock.MockNetworkPreference
import com.belbetor.partners.util.extension.noRippleClickable
import com.belbetor.partners.util.formatCurrency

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

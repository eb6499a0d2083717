/*
 * Renders one labelled row of the order detail screen: a gray title on the left and its content on
 * the right. The content's form is chosen by matching the title and content strings against fixed
 * labels and enum values. The sold-out alternatives text gets an orange badge. A dada-express
 * delivery-method row becomes a tappable row that calls the caller's callback. Every other row
 * goes to a generic layout, where meet-pay payment names get a badge and the orderer phone number
 * opens the dialer. The composable holds no state of its own and reads the given preference and
 * view state on each recomposition.
 */
package com.belbetor.partners.presentation.order.detail

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.design.theme.orange3
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.PaymentType
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.presentation.enums.OrderDetailInfoTitleType
import com.belbetor.partners.util.extension.noRippleClickable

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
                if (networkPreference?.isDadaExpress() == true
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

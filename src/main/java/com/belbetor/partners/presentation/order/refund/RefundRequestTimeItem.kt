/*
 * Draws a lazy-list row that pairs a fixed Korean label with the formatted creation time of the
 * refund entity held by the state, followed by a thick divider. In contrast to the count header,
 * the label here is gray in body2 while the value is black in the same style. The state is read on
 * each composition, so a changed createdDate shows on the next recomposition.
 */
package com.belbetor.partners.presentation.order.refund

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.util.convertOrderDetailDateTime

internal class RefundRequestTimeItem(
  private val orderRefundState: OrderRefundState,
) {
    @Composable
    internal fun LazyItemScope.Content() {
        Row(
                modifier =
                        Modifier
                                .fillMaxWidth()
                                .padding(16.0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                    text = "환불 요청 시간",
                    color = gray5,
                    style = PartnersTypography.body2
            )
            // createdDate is handed straight to convertOrderDetailDateTime, which alone decides
            // how the time is formatted for display.
            Text(
                    text = convertOrderDetailDateTime(
                            orderRefundState.getOrderRefundsEntity.createdDate),
                    color = black1,
                    style = PartnersTypography.body2
            )
        }
        // No padding modifier is given, so this 8dp divider spans the full width and separates
        // this row from whatever follows.
        PartnersDivider(thickness = 8.0.dp)
    }
}

/*
 * Draws a lazy-list header row that pairs a fixed Korean label with the number of refunds in the
 * held state, followed by an inset divider. The state is supplied at construction and read each
 * time Content composes, so the shown count reflects whatever entity the state holds at that
 * moment. Label and count sit at opposite ends of a full-width row padded 16dp on every side.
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

internal class RefundProductCountItem(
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
                    text = "환불 요청 상품",
                    color = black1,
                    style = PartnersTypography.subtitle1
            )
            // The count comes from getOrderRefundsEntity.orderRefunds, so an entity with three
            // refunds renders 총 3개.
            Text(
                    text = "총 ${orderRefundState.getOrderRefundsEntity.orderRefunds.size}개",
                    color = gray5,
                    style = PartnersTypography.body3
            )
        }
        // Inset 16dp on both sides to line up with the row padding, and 1.5dp thick.
        PartnersDivider(modifier = Modifier.padding(horizontal = 16.0.dp), thickness = 1.5.dp)
    }
}

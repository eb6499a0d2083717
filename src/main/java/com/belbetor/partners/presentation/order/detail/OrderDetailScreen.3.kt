/*
 * Renders the payment breakdown of an order as a rounded, bordered gray box. Each entry in
 * orderItem.details.order becomes a row with its name and amount. Its own nested entries follow as
 * rows indented further, so the list is drawn two levels deep. Amounts get a leading minus unless
 * isPositive is true, and 8dp gaps separate the rows.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray1
import com.belbetor.partners.design.theme.gray2
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.domain.model.order.OrderEntity
import com.belbetor.partners.util.formatCurrency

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

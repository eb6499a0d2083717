/*
 * Draws the header above the ordered products: a thick divider, a row with the section label on
 * the left and the product count on the right, then a thin inset divider. The count is read from
 * the shared order state each time this recomposes.
 */
package com.belbetor.partners.presentation.order.detail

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
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5

internal class OrderProductHeaderContent(
    private val orderDetailState: OrderDetailState,
) {

    @Composable
    fun LazyItemScope.invoke() {
        // The 8-thickness divider, with 8dp above and 24dp below, sets this section apart from the
        // content before it.
        PartnersDivider(modifier = Modifier.padding(top = 8.dp, bottom = 24.dp), thickness = 8F)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "주문 상품",
                color = black1,
                style = PartnersTypography.subtitle1
            )
            // A null orderProducts list counts as zero, so the label still renders; a list of
            // three products puts 3 in the label.
            Text(
                text = "총 ${orderDetailState.getDetailOrderEntity.orderProducts?.size ?: 0}개",
                color = gray5,
                style = PartnersTypography.body3
            )
        }
        // This thin divider, inset 16dp on both sides, closes the header above the first product
        // row.
        PartnersDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.5F)
    }
}

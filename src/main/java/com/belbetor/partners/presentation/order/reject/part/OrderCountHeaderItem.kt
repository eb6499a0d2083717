/*
 * Renders one header entry for a lazy list: a row with a fixed title on the left and the number of
 * products on the right, then a thick divider underneath. The count is read from the state given
 * at construction each time the entry composes.
 */
package com.belbetor.partners.presentation.order.reject.part

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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
import com.belbetor.partners.presentation.order.detail.OrderDetailState

internal class OrderCountHeaderItem(
    private val orderDetailState: OrderDetailState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope
    ) {
        // SpaceBetween pushes the title and the count to opposite ends of the full-width row, both
        // centered vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("주문 상품", color = black1, style = PartnersTypography.subtitle1)
            // The count is the size of orderPartRejectProductList, so three products give a label
            // containing 3, and an empty list gives 0.
            Text(
                "총 ${orderDetailState.orderPartRejectProductList.size}개",
                color = gray5,
                style = PartnersTypography.body3
            )
        }
        // The 8 dp divider is outside the row, so it spans below both texts and separates the
        // header from the items that follow.
        PartnersDivider(thickness = 8.dp)
    }
}

/*
 * Draws one refunded product row at a given list index and adds a divider below every row except
 * the last. The product itself is read from getOrderRefundsEntity.orderRefunds. The last-row check
 * uses orderRefundProductList.size.
 */
package com.belbetor.partners.presentation.order.refund

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.common.PartnersDivider

class OrderRefundProductItemContent(
    private val orderRefundState: OrderRefundState
) {

    /**
     * The index must be a valid position in orderRefunds, because it is used to index that list
     * directly.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        OrderRefundProductItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
            orderProduct = orderRefundState.getOrderRefundsEntity.orderRefunds[index],
            orderRefundState = orderRefundState,
            index = index,
        )
        // No divider after the last product
        if (orderRefundState.orderRefundProductList.size - 1 != index) {
            // With a list size of 3, indexes 0 and 1 get a divider and index 2 does not.
            PartnersDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.5.dp,
            )
        }
    }
}

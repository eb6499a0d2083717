/*
 * Draws one row of the paged order table. The lazy list invokes it with an item index, and
 * OrderManagementTableContentCell receives the shared LazyPagingItems along with that index. The
 * click callbacks, the dialog callback and the network preference are passed through unchanged,
 * and a 1.5 dp divider is drawn under each row.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.preference.NetworkPreference

class OrderManagementTableItem(
    private val items: LazyPagingItems<OrdersContentEntity>,
    private val orderItemClick: (Int) -> Unit,
    private val networkPreference: NetworkPreference,
    private val dadaDeliveryChangeDialogClicked: (OrdersContentEntity) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        OrderManagementTableContentCell(
            ordersList = items,
            index = index,
            orderItemClick = orderItemClick,
            networkPreference = networkPreference,
            dadaDeliveryChangeDialogClicked = dadaDeliveryChangeDialogClicked
        )
        PartnersDivider(thickness = 1.5.dp)
    }
}

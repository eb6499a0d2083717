/*
 * Draws one row of the paged order table, with four weighted columns: order number and paid date,
 * receiver name, order state and delivery type. The row reads its order from the paging list by
 * index. Each cell gets that possibly-null order along with fallback values, so a row whose item
 * has not loaded yet still draws. Clicks on the number column and on the state cell pass the order
 * id to the caller. The delivery cell gets the network preference and the dialog callback, which
 * runs with the order as its receiver.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.belbetor.partners.domain.model.order.AllOrderState
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.util.extension.noRippleClickable

@Composable
fun OrderManagementTableContentCell(
    ordersList: LazyPagingItems<OrdersContentEntity>,
    order: Int,
    orderItemClick: (entityId: Int) -> Unit = {},
    networkPreference: NetworkPreference,
    dadaDeliveryChangeDialogClicked: OrdersContentEntity.() -> Unit = {},
) {
    // Reading LazyPagingItems by index tells Paging which item was accessed, so nearby pages get
    // loaded. The result is null while the slot is still a placeholder, which is why every later
    // read uses ?. with a default.
    val entity = ordersList[order]

    //region 주문 테이블 등록 Cell
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights are 0.3 plus three of 0.2333333, which add up to about 1. This column takes
        // about 30% of the width left after the 16 dp padding, and each other column about 23%.
        Row(
            modifier = Modifier
                .weight(0.3f)
                .noRippleClickable(onClick = {
                    // Cancelled orders are not opened
                    if (entity?.orderState != AllOrderState.ORDER_CANCEL) {
                        // A placeholder row with no entity passes 0 as the id.
                        orderItemClick(entity?.id ?: 0)
                    }
                }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            OrderNumTableCell(
                entity?.communicationId ?: "",
                entity?.paidDate ?: "",
                entity,
            )
        }
        Row(
            modifier = Modifier
                .weight(0.2333333f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            OrderReceiverNameTableCell(
                entity?.receiverName ?: "",
                entity,
            )
        }
        Row(
            modifier = Modifier
                .weight(0.2333333f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // A missing state falls back to ORDER_WAIT, so the cell always has a state to show,
            // while refundState may stay null.
            OrderStateTableCell(
                entity?.orderState ?: AllOrderState.ORDER_WAIT,
                entity?.refundState,
                { orderItemClick(entity?.id ?: 0) },
            )
        }
        Row(
            modifier = Modifier
                .weight(0.2333333f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            val delivery = entity?.deliveryType
            val status = entity?.orderState ?: AllOrderState.ORDER_WAIT

            // Gets the same ORDER_WAIT fallback for the status, and NOT_SELECTED when no delivery
            // type has loaded.
            DeliveryStateTableCell(
                status,
                delivery ?: DeliveryTypeState.NOT_SELECTED,
                networkPreference,
                entity,
                dadaDeliveryChangeDialogClicked
            )
        }
    }
    //endregion
}

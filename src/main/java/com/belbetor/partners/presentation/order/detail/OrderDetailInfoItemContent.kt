/*
 * Renders one entry of the order detail info list as a lazy-list item by handing that entry's
 * title and content, plus the shared state and click callback, to OrderDetailInfoItem.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belbetor.partners.domain.preference.NetworkPreference

internal class OrderDetailInfoItemContent(
    private val orderDetailState: OrderDetailState,
    private val networkPreference: NetworkPreference,
    private val onDadaDeliveryChangeDialogClicked: () -> Unit
) {

    @Composable
    fun LazyItemScope.invoke(
        index: Int
    ) {

        // The index must lie within orderDetailInfoList; the wrapper lambda is remembered with the
        // callback as key, so it is rebuilt only when the callback instance changes.
        OrderDetailInfoItem(
            title = orderDetailState.orderDetailInfoList[index].title,
            content = orderDetailState.orderDetailInfoList[index].content,
            networkPreference = networkPreference,
            viewState = orderDetailState,
            dadaDeliveryChangeDialogClicked = remember(onDadaDeliveryChangeDialogClicked) { { onDadaDeliveryChangeDialogClicked() } }
        )
    }
}

/*
 * Renders the selected barcode product as a full-width list item with a divider under it, and
 * draws nothing when the state holds no selected product.
 */
package com.belbetor.partners.presentation.order.detail.barcode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.presentation.order.detail.OrderDetailState

@Composable
internal fun LazyItemScope.BarcodeTitleContent(
    state: OrderDetailState,
) {
    // The early return skips both the item and the divider, so this slot takes no space until a
    // product is selected.
    val selectedBarcodeProduct = state.selectedBarcodeProduct ?: return
    // The arguments after orderProduct are positional: the whole state, 0 and true are passed
    // unchanged to OrderBarcodeProductItem.
    OrderBarcodeProductItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
            ),
        orderProduct = selectedBarcodeProduct,
        state,
        0,
        true,
    )
    // The divider is drawn only after a product item and is padded 16 dp on every side.
    PartnersDivider(
        modifier = Modifier
            .padding(16.dp),
        thickness = 1.5.dp,
    )
}

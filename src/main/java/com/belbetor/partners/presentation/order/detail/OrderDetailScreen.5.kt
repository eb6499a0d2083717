/*
 * Renders one ordered product as a row in the order detail screen: a cropped thumbnail on the left
 * and a column of title/content rows taken from the shared OrderDetailState. The caller's index
 * picks which precomputed row list to draw. Each row gets the product's counts and barcode data,
 * with null numbers replaced by zero, plus a callback that hands the whole product back when its
 * barcode is edited.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.gray2
import com.belbetor.partners.domain.model.order.OrderProductEntity

// Draws one ordered product: its thumbnail on the left and, beside it,
// the detail rows for the product, chosen by the screen type.
@Composable
fun OrderProductItem(
    modifier: Modifier = Modifier,
    orderProduct: OrderProductEntity,
    state: OrderDetailState = OrderDetailState(),
    index: Int,
    orderDetailBarcodeScreenType: Boolean = false,
    orderDetailPartRejectScreenType: Boolean = false,
    isSoldOutScreenType: Boolean = false,
    onBarCodeEditClicked: (productInfo: OrderProductEntity) -> Unit = {}
) {
    // Top alignment keeps the thumbnail pinned to the top edge when the text column grows taller
    // than the 60dp image.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The same placeholder drawable is shown while loading and on failure, so a missing or
        // broken thumbnail still fills the 60dp slot. Clip and border use the same 8dp radius, so
        // the border follows the rounded corners.
        AsyncImage(
            model = orderProduct.thumbnail,
            contentDescription = "product image",
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(width = 1.dp, color = gray2, shape = RoundedCornerShape(8.dp)),
            placeholder = painterResource(R.drawable.thumbnail_placeholder),
            error = painterResource(R.drawable.thumbnail_placeholder),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The part-reject flag selects orderPartRejectProductList; otherwise
            // orderDetailProductList is used. The index must be within the chosen list's bounds,
            // or the lookup throws; for example, index 2 needs at least three entries.
            if (orderDetailPartRejectScreenType) {
                // Each entry emits one info row, so an empty inner list leaves the column blank.
                state.orderPartRejectProductList[index].forEach {
                    // Null counts and price become 0, so a product with a null refundQuantity is
                    // shown as 0 refunded. The lambda takes no argument and passes this item's
                    // product to onBarCodeEditClicked.
                    OrderDetailItemInfo(
                        state,
                        it.title,
                        it.content,
                        orderProduct.partialRejectCount ?: 0,
                        orderProduct.rejectQuantity ?: 0,
                        orderProduct.price ?: 0,
                        orderProduct.quantity ?: 0,
                        orderProduct.refundQuantity ?: 0,
                        orderProduct.fixedBarcode,
                        orderProduct.type,
                        orderDetailBarcodeScreenType,
                        isSoldOutScreenType,
                        { onBarCodeEditClicked(orderProduct) }
                    )
                }
            } else {
                // This is the default path; the arguments match the branch above, and only the
                // source list differs.
                state.orderDetailProductList[index].forEach {
                    OrderDetailItemInfo(
                        state,
                        it.title,
                        it.content,
                        orderProduct.partialRejectCount ?: 0,
                        orderProduct.rejectQuantity ?: 0,
                        orderProduct.price ?: 0,
                        orderProduct.quantity ?: 0,
                        orderProduct.refundQuantity ?: 0,
                        orderProduct.fixedBarcode,
                        orderProduct.type,
                        orderDetailBarcodeScreenType,
                        isSoldOutScreenType,
                        { onBarCodeEditClicked(orderProduct) }
                    )
                }
            }
        }
    }
}

/*
 * Draws the refund-detail block of a lazy list: a fixed heading, a horizontal strip of refund
 * photos, then the refund reason in a bordered box. All data comes from
 * orderRefundState.getOrderRefundsEntity at composition time. The only interaction is tapping a
 * photo, which calls onRefundPhotoDetailClicked with no arguments, so the callback does not learn
 * which photo was tapped. Because invoke is an extension on LazyItemScope, it can only be called
 * from inside a lazy list item block.
 */
package com.belbetor.partners.presentation.order.refund

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray1
import com.belbetor.partners.design.theme.gray3
import com.belbetor.partners.util.extension.noRippleClickable

/**
 * Holds the state and the click callback, so the caller builds it once and then invokes it inside
 * an item scope.
 */
class OrderRefundDetailItemContent(
    private val orderRefundState: OrderRefundState,
    private val onRefundPhotoDetailClicked: () -> Unit,
) {


    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "환불 사유",
                color = black1,
                style = PartnersTypography.subtitle1,
                modifier = Modifier.padding(bottom = 16.dp)
            )
            // The photo strip scrolls on its own axis within the outer list. If there are no image
            // URLs, it shows no items but still takes up its 12.dp bottom padding.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Each photo is keyed by its URL string, so the URLs must be distinct. Lazy
                // layouts reject duplicate keys. Every index from 0 until size reads the same list
                // again, so a list with 3 URLs yields keys for indexes 0, 1 and 2.
                items(
                    count = orderRefundState.getOrderRefundsEntity.refundProductImageUrls.size,
                    key = { index ->
                        orderRefundState.getOrderRefundsEntity.refundProductImageUrls[index]
                    }
                ) { index ->
                    AsyncImage(
                        model = orderRefundState.getOrderRefundsEntity.refundProductImageUrls[index],
                        contentDescription = "product image",
                        modifier = Modifier
                            .size(60.dp)
                            .align(Alignment.Start)
                            .clip(RoundedCornerShape(8.dp))
                            .noRippleClickable(
                                onClick = onRefundPhotoDetailClicked
                            ),
                        placeholder = painterResource(id = R.drawable.thumbnail_placeholder),
                        error = painterResource(id = R.drawable.thumbnail_placeholder),
                        contentScale = ContentScale.Crop
                    )
                }

            }
            // Background and border come before padding in the modifier chain, so the 12.dp
            // vertical and 16.dp horizontal padding fall inside the rounded box rather than around
            // it.
            Text(
                text = orderRefundState.getOrderRefundsEntity.refundReasonDescription,
                color = black1,
                style = PartnersTypography.body2,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(gray1, RoundedCornerShape(8.dp))
                    .border(1.dp, gray3, RoundedCornerShape(8.dp))
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp)
            )
        }
    }

}

/*
 * Builds the lazy-list content for partially rejecting an order: a count header, one block per
 * eligible product, then a closing notice. OrderPartRejectItems holds the screen state and
 * callbacks and adds these items when invoked on a LazyListScope, while orderPartRejectItems
 * exposes it as a receiver lambda. Each product block shows the product row, a quantity stepper
 * and a reason picker, and forwards user actions with that product bound in. Eligibility is
 * filtered once for the item count and again inside each item, so both predicates must stay
 * identical.
 */
package com.belbetor.partners.presentation.order.reject.part

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.order.PartRejectReason
import com.belbetor.partners.presentation.order.detail.OrderDetailState
import com.belbetor.partners.presentation.order.detail.OrderProductItem

/**
 * Implementing the plain function type lets an instance be returned where LazyListScope.() -> Unit
 * is expected, since Kotlin treats the receiver as the first parameter.
 */
internal class OrderPartRejectItems(
    private val orderDetailState: OrderDetailState,
    private val onCurrentPartRejectChange: (PartRejectReason?) -> Unit,
    private val onMinusButtonClicked: (OrderProductEntity) -> Unit,
    private val onPlusButtonClicked: (OrderProductEntity) -> Unit,
    private val onPartRejectBottomSheetClicked: (PartRejectReason?, OrderProductEntity) -> Unit,
    private val onCurrentPartRejectDisChanged: (String, OrderProductEntity) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            item(key = "order_count") {
                orderPartRejectOrderCount(orderDetailState)
            }

            // Only products that were partially rejected at most once and still have quantity left
            val partRejectProductSize = orderDetailState.getDetailOrderEntity.orderProducts
                ?.filter { entity ->
                    val isPartRejectAvailableInclude = (entity.partialRejectCount ?: 0) <= 1
                    // A null partialRejectCount counts as 0; quantity 5 with rejectQuantity 2
                    // leaves 3 and is kept, while 5 and 5 leave 0 and are dropped; a null quantity
                    // or rejectQuantity throws here.
                    isPartRejectAvailableInclude && entity.quantity!! - entity.rejectQuantity!! > 0
                }?.size ?: 0

            // Keys are positions in the filtered list, not product identifiers.
            items(
                partRejectProductSize,
                key = { index -> index },
            ) {
                // Re-filters the products and takes the one at this item's index, which only lines
                // up with the count above while the predicate is the same.
                val productEntity = orderDetailState.getDetailOrderEntity.orderProducts
                    ?.filter { entity ->
                        val isPartRejectAvailableInclude = (entity.partialRejectCount ?: 0) <= 1
                        isPartRejectAvailableInclude && entity.quantity!! - entity.rejectQuantity!! > 0
                    }
                    ?.get(it)
                productEntity?.let { entity ->
                    OrderProductItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp, start = 16.dp, end = 16.dp),
                        orderProduct = entity,
                        state = orderDetailState,
                        index = it,
                        orderDetailPartRejectScreenType = true,
                    )
                }

                PartnersDivider(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
                    thickness = 1.5.dp,
                )

                // The stepper's ceiling is the remaining quantity, e.g. 5 ordered minus 2 already
                // rejected gives 3.
                val currentDiff = productEntity?.quantity!! - productEntity.rejectQuantity!!
                // Each lambda captures this block's product, so the screen-level callbacks learn
                // which product was changed.
                PartRejectCount(
                    orderCount = currentDiff,
                    currentPartRejectCount = productEntity.currentPartRejectCount,
                    onMinusButtonClicked = { onMinusButtonClicked(productEntity) },
                    onPlusButtonClicked = { onPlusButtonClicked(productEntity) },
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The sheet and description callbacks get the product appended, while the
                // reason-change lambda is remembered keyed on onCurrentPartRejectChange, keeping
                // the same instance across recompositions until that callback changes.
                PartRejectReason(
                    currentPartRejectReason = productEntity.currentPartRejectReason,
                    currentPartRejectDisReason = productEntity.currentPartRejectDisc,
                    onPartRejectBottomSheetClicked = { reason: PartRejectReason? ->
                        onPartRejectBottomSheetClicked(reason, productEntity)
                    },
                    onCurrentPartRejectDisChanged = { description: String ->
                        onCurrentPartRejectDisChanged(description, productEntity)
                    },
                    onCurrentPartRejectChange = remember(onCurrentPartRejectChange) {
                        { reason: PartRejectReason? -> onCurrentPartRejectChange(reason) }
                    },
                )

                // The thick 8dp divider separates product blocks, unlike the thin 1.5dp one
                // between the product row and its stepper.
                PartnersDivider(
                    modifier = Modifier.padding(top = 24.dp),
                    thickness = 8.0.dp,
                )
            }

            // The notice item that ends the list.
            item(key = "spacer_bottom", content = ComposableSingletonsOrderPartRejectScreen.bottomNotice)
        }
    }
}

/**
 * Wraps the state and callbacks in an OrderPartRejectItems so callers get a LazyListScope content
 * builder.
 */
internal fun orderPartRejectItems(
    state: OrderDetailState,
    onCurrentPartRejectChange: (PartRejectReason?) -> Unit,
    onMinusButtonClicked: (OrderProductEntity) -> Unit,
    onPlusButtonClicked: (OrderProductEntity) -> Unit,
    onPartRejectBottomSheetClicked: (PartRejectReason?, OrderProductEntity) -> Unit,
    onCurrentPartRejectDisChanged: (String, OrderProductEntity) -> Unit,
): LazyListScope.() -> Unit = OrderPartRejectItems(
    state, onCurrentPartRejectChange, onMinusButtonClicked, onPlusButtonClicked, onPartRejectBottomSheetClicked, onCurrentPartRejectDisChanged,
)

/** The "주문 상품 / 총 N개" header of the part-reject list. */
@Composable
internal fun LazyItemScope.orderPartRejectOrderCount(orderDetailState: OrderDetailState) {
    // Builds an OrderCountHeaderItem from the state and runs it with this item scope as its
    // argument.
    OrderCountHeaderItem(orderDetailState).invoke(this)
}

/*
 * Builds the rows for the partial-reject view: each product that passes the filter becomes six
 * title/content pairs, and the resulting list replaces orderPartRejectProductList in a copied
 * state.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.util.formatCurrency
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * A null orderProducts gives an empty list.
 */
fun SimpleContext<OrderDetailState>.OrderPartRejectUpdateReducer(): OrderDetailState {
    // Products rejected at most once that still have a remaining quantity
    val availableOrderProducts = state.getDetailOrderEntity.orderProducts?.filter {
        (it.partialRejectCount ?: 0) <= 1 && (it.quantity!! - it.rejectQuantity!!) > 0
    }?.map {
        // The amount is price times quantity, so 1500 × 3 gives formatCurrency(4500); a null or
        // empty standard shows "-".
        listOf(
            OrderDetailInfo(title = "바코드", content = it.barcode ?: ""),
            OrderDetailInfo(title = "상품명", content = it.name ?: ""),
            OrderDetailInfo(title = "규격", content = it.standard?.takeIf { standard -> standard.isNotEmpty() } ?: "-"),
            OrderDetailInfo(title = "수량", content = it.quantity.toString()),
            OrderDetailInfo(title = "단가", content = formatCurrency(it.price)),
            OrderDetailInfo(title = "금액", content = formatCurrency(it.price!! * it.quantity!!))
        )
    } ?: listOf()

    return state.copy(
        orderPartRejectProductList = availableOrderProducts
    )
}

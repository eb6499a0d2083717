/*
 * Given an index, returns the entry at that position in the state's orderRefundProductList, typed
 * only as Any.
 */
package com.belbetor.partners.presentation.order.refund

internal class OrderRefundProductLookup(
  private val orderRefundState: OrderRefundState,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = orderRefundState.orderRefundProductList[index]
}

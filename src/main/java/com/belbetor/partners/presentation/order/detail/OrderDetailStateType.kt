/*
 * Defines the order states in enum order, from order waiting to purchase confirmed, each with a
 * Korean display label and a drawable resource for its inactive and active look.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.design.R

enum class OrderDetailStateType(val stateName: String, val stateIcon: Int, val stateActiveIcon: Int) {
    ORDER_WAIT("주문대기", R.drawable.ic_order_wait, R.drawable.ic_order_wait_active),
    DELIVERY_WAIT("배달대기", R.drawable.ic_delivery_wait, R.drawable.ic_delivery_wait_active),
    DELIVERY_GOING("배달중", R.drawable.ic_delivery_ing, R.drawable.ic_delivery_ing_active),
    DELIVERY_END("배달완료", R.drawable.ic_delivery_complete, R.drawable.ic_delivery_complete_active),
    PURCHASE_COMPLETED("구매확정", R.drawable.ic_purchase_complete, R.drawable.ic_purchase_complete_active )
}

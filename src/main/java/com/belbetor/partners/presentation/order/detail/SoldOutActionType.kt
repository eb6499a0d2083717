/*
 * Lists the three sold-out order choices, each with its display text.
 */
package com.belbetor.partners.presentation.order.detail

enum class SoldOutActionType(val discription: String) {
    ALTERNATIVES(discription = "대체상품 받기"),
    CANCEL_SOLD_OUT(discription = "품절된 상품만 거절"),
    CANCEL_ALL(discription = "전체 상품 주문 거절")
}

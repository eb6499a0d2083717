/*
 * Lists the order states used on the order list screen, each paired with its display label.
 */
package com.belbetor.partners.domain.model.order

/**
 * 전체 주문 (리스트) 화면에서의 주문 상태값
 */
enum class AllOrderState(val stateName: String) {
    ORDER_WAIT("주문대기"),
    DELIVERY_WAIT("배달대기"),
    DELIVERY_GOING("배달중"),
    DELIVERY_END("배달완료"),
    REFUND_WAIT("환불대기"),
    ORDER_REJECT("주문거절"),
    ORDER_CANCEL("주문취소"),
    PURCHASE_COMPLETED("구매확정")
}

/*
 * Lists the dashboard order states with display labels; isVisible defaults to false, so only the
 * entries that pass true are flagged visible.
 */
package com.belbetor.partners.domain.model.order

/**
 * 전체 주문 (대쉬보드) 화면에서의 주문 상태값
 */
enum class DashBoardOrderState(val stateName: String, val isVisible: Boolean = false) {
    ALL("전체"),
    ORDER_WAIT("주문대기", true),
    DELIVERY_WAIT("배달대기", true),
    DELIVERY_GOING("배달중", true),
    DELIVERY_END("배달완료", true),
    PURCHASE_COMPLETED("구매확정"),
    ORDER_CANCEL("주문취소"),
    ORDER_REJECT("주문거절"),
    /**
     * REFUND_WAIT is the only refund state flagged visible.
     */
    REFUND_WAIT("환불대기", true),
    REFUND_END("환불완료"),
    REFUND_REJECT("환불거절"),
}

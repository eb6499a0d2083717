/*
 * Fixed set of order rejection reasons, each paired with its display label.
 */
package com.belbetor.partners.presentation.order.reject

enum class OrderRejectReason(val reason: String) {
    OVER_ORDER("주문량 폭주"),
    BAD_WEATHER("기상악화"),
    UNDELIVERABLE_AREA("배달 불가 지역"),
    CUSTOMER_REQUEST("고객 요청 취소"),
    ALL_REJECT_ETC("기타 (직접 입력)"),
}

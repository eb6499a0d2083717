/*
 * Fixed reject reasons, each paired with its Korean label text.
 */
package com.belbetor.partners.presentation.order.refund.reason

enum class OrderRefundRejectReason(val reason: String) {
    PRODUCT_EXCHANGE("상품 교환"),
    CHANGE_OF_MIND("고객 단순 변심"),
    OTHER("기타 (직접 입력)")
}

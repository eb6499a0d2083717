/*
 * Enumerates partial reject reasons, each with a label. Only SOLD_OUT carries detail text; the
 * others hold null.
 */
package com.belbetor.partners.domain.model.order

enum class PartRejectReason(
    val reasonName: String,
    val reasonDetailContent: String?
) {
    SOLD_OUT("상품 품절", "*해당 상품은 품절 처리됩니다."),
    CUSTOMER_REQUEST("고객 요청 취소", null),
    PARTIAL_REJECT_ETC("기타 (직접 입력)", null)
}

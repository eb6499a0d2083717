/*
 * Labels each payment breakdown row, from (A) to (D), with a title and a notice text.
 */
package com.belbetor.partners.presentation.order.detail

/**
 * noticeContent holds fixed newline breaks, some of them inside words, so any edit to the text
 * must place them again by hand.
 */
enum class PaymentInfoType(val typeName: String, val noticeContent: String) {
    A_PRODUCT_PRICE(typeName = "(A) 상품 금액", noticeContent = "마트 판매가 기준 총 상품금액을 표기합니다. 고\n객이 실제로 결제한 상품금액을 확인하실 수 있\n습니다."),
    B_DELIVERY_PRICE(typeName = "(B) 배달비", noticeContent = "고객에게 부과된 배달비를 표기합니다. 마트 배\n달대행 부담금은 파트너스 PC 버전의 매출/정\n산 페이지에서 확인해 주세요."),
    C_DISCOUNT_PRICE(typeName = "(C) 할인금", noticeContent = "고객이 최초 결제 시 사용한 쿠폰과 큐머니 금액\n을 표기합니다. 부분거절 및 환불 처리 시, 고객\n이 돌려받는 큐머니 환급액은 할인금액 항목에\n반영되지 않습니다."),
    D_REJECT_REFUND_PRICE(typeName = "(D) 거절/환불금액", noticeContent = "부분거절 및 환불 처리 시, 고객이 돌려받는 큐\n머니 환급액과 환불금액을 표기합니다. 큐마켓\n정책상 “실결제금액 > 큐머니 사용금액 >쿠폰\n할인금액“ 순서로 환불됩니다. (배달비 쿠폰은\n상품에 적용되지 않으므로 환급되지 않습니다.")
}

/*
 * Lists payment methods as enum constants. Each constant holds a display name string passed
 * through its constructor.
 */
package com.belbetor.partners.domain.model.order

enum class PaymentType(
    val paymentName: String
) {
    NAVER("네이버 페이"),
    KAKAO("카카오 페이"),
    CREDIT_CARD("신용/체크카드"),
    QMONEY(""),
    MEET_PAY_CARD("만나서결제(카드)"),
    MEET_PAY_CASH("만나서결제(현금)"),
    MEET_PAY_LOCAL_CURRENCY("만나서결제(지역화폐)"),
    COUPON(""),
    DELIVERY_COUPON(""),
    SIMPLE_PAY_CARD("간편결제(카드)"),
    SIMPLE_PAY_BANK("간편결제(계좌)")
}

/*
 * Enum tying each order-detail info row kind to its display label.
 */
package com.belbetor.partners.presentation.enums

enum class OrderDetailInfoTitleType(val title : String) {
    ORDERER_PHONE_NUMBER("주문자 연락처"),
}

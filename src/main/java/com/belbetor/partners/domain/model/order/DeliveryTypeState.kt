/*
 * Delivery types with display labels; NOT_SELECTED is labelled with a single dash.
 */
package com.belbetor.partners.domain.model.order

/**
 * 배달 타입
 */
enum class DeliveryTypeState(val stateName: String) {
    DADA_EXPRESS("햇배달"),
    MART_DELIVERY("마트배달"),
    NOT_SELECTED("-")
}

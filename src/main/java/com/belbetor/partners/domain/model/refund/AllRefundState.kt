/*
 * Lists three refund states, each paired with a Korean display label.
 */
package com.belbetor.partners.domain.model.refund

enum class AllRefundState(val stateName: String) {
    REFUND_END("환불완료"), REFUND_REJECT("환불거절"), REFUND_WAIT("환불대기")

}

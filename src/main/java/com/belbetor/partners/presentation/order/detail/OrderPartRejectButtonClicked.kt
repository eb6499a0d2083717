package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

fun OrderDetailViewModel.onOrderPartRejectButtonClicked() {
    intent {
        // A missing orderId is sent as -1, so the reject screen gets -1 instead of null.
        postSideEffect(
            OrderDetailSideEffect.NavigateOrderPartReject(
                state.getDetailOrderEntity.orderId
                    ?: -1
            )
        )
    }
}

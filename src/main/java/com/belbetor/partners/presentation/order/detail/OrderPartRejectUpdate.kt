package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Rebuilds the list of products still open to partial rejection.
 */
fun OrderDetailViewModel.orderPartRejectUpdate() = intent {
    reduce {
        OrderPartRejectUpdateReducer()
    }
}

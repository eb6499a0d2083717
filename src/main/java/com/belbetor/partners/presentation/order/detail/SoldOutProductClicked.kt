package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Toggles the sold-out selection of one product in the order detail state.
 */
fun OrderDetailViewModel.onSoldOutProductClicked(orderProduct: OrderProductEntity) = intent {
    reduce {
        SoldOutProductReducer(orderProduct).invoke(this)
    }
}

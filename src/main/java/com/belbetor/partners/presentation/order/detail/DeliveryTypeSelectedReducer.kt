/*
 * Records the given delivery type in dadaSelectedDeliveryState; the data-class copy keeps every
 * other field unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.DeliveryTypeState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Each selection builds a new instance holding that type.
 */
internal class DeliveryTypeSelectedReducer(
    private val deliveryType: DeliveryTypeState,
) : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(
            dadaSelectedDeliveryState = deliveryType,
        )
}

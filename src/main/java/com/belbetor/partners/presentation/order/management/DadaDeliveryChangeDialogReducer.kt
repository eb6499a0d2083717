/*
 * Reducer built with one order entity that opens the delivery change dialog by setting
 * dadaDeliveryChangeDialogState true, and stores that entity in selectedOrdersContentEntity.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.OrdersContentEntity
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class DadaDeliveryChangeDialogReducer(private val ordersContentEntity: OrdersContentEntity) : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    /**
     * Any previously selected entity is replaced, not merged.
     */
    override fun invoke(context: SimpleContext<OrderManagementState>) =
            context.state.copy(
                    dadaDeliveryChangeDialogState = true,
                    selectedOrdersContentEntity = ordersContentEntity
            )
}

package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DashBoardOrderState
import kotlin.jvm.internal.Ref

class OrderStateConfirmAction (
    private val onButtonClick: (DashBoardOrderState) -> Unit,
    private val selectedOrderState: Ref.ObjectRef<DashBoardOrderState>
) : () -> Unit {
    /**
     * Sends whatever state the picker last stored in the ref.
     */
    override fun invoke()= onButtonClick(selectedOrderState.element)
}

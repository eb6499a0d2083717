/*
 * Sets partRejectAcceptDialog to false to close that dialog; all other state fields are copied
 * unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object DismissAcceptDialogReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(partRejectAcceptDialog = false)
}

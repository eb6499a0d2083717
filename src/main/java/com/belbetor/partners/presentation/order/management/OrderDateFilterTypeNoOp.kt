/*
 * Accepts any StartEndDateType and does nothing, filling a handler of that type.
 */
package com.belbetor.partners.presentation.order.management

object OrderDateFilterTypeNoOp : (StartEndDateType) -> Unit{
    override fun invoke(p1: StartEndDateType) {
    }
}

/*
 * Accepts any DateFilterCase and does nothing, filling a handler of that type.
 */
package com.belbetor.partners.presentation.order.management

object OrderDateFilterCaseNoOp: (DateFilterCase) -> Unit {
    override fun invoke(p1: DateFilterCase) {
    }
}

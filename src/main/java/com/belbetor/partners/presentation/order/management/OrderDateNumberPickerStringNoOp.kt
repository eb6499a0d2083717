/*
 * Accepts any String and does nothing, filling a handler of that type.
 */
package com.belbetor.partners.presentation.order.management

object OrderDateNumberPickerStringNoOp : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}

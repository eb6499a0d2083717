/*
 * Aligns an element vertically with a row, matching its top and bottom to the row's, and pins its
 * start to the parent's start. titleConstraint applies this constraint inside a constrainAs block.
 */
package com.belbetor.partners.presentation.order.detail.barcode

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class OrderDetailBarcodeRowConstraint(
    private val row: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(row.top)
            bottom.linkTo(row.bottom)
            start.linkTo(parent.start)
        }
    }
}

internal fun ConstrainScope.titleConstraint(ref: ConstrainedLayoutReference) = OrderDetailBarcodeRowConstraint(ref)(this)

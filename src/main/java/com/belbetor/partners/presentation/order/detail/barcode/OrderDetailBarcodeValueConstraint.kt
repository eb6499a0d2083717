/*
 * Stretches an element horizontally from the end of a preceding text to the parent's end.
 * inputConstraint applies this constraint inside a constrainAs block.
 */
package com.belbetor.partners.presentation.order.detail.barcode

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class OrderDetailBarcodeValueConstraint(
    private val firstText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Without fillToConstraints, the element would keep its wrapped width and sit centred
            // between the two anchors instead of filling the space between them.
            width = Dimension.fillToConstraints
            end.linkTo(parent.end)
            start.linkTo(firstText.end)
        }
    }
}

internal fun ConstrainScope.inputConstraint(ref: ConstrainedLayoutReference) = OrderDetailBarcodeValueConstraint(ref)(this)

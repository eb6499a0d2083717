/*
 * Places a hint element relative to a row: its top sits 4 dp below the row's bottom, and its start
 * sits 24 dp in from the row's start. errorConstraint builds this constraint for a given reference
 * and applies it at once to the current constrainAs scope.
 */
package com.belbetor.partners.presentation.order.detail.barcode

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class OrderDetailBarcodeHintConstraint(
    private val row: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(row.bottom, margin = 4.dp)
            start.linkTo(row.start, margin = 24.dp)
        }
    }
}

internal fun ConstrainScope.errorConstraint(ref: ConstrainedLayoutReference) = OrderDetailBarcodeHintConstraint(ref)(this)

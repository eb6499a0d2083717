/*
 * Positions a composable 4 dp below a given row and stretches it between that row's start and end
 * edges.
 */
package com.belbetor.partners.presentation.order.reject.part

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BelowRowFillConstraint(
    private val row: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints works here because both the start and end edges are linked below, so
        // the width spans the row.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(row.bottom, margin = 4.dp)
        scope.start.linkTo(row.start)
        scope.end.linkTo(row.end)
    }
}

internal fun inputConstraints(row: ConstrainedLayoutReference): ConstrainScope.() -> Unit = BelowRowFillConstraint(row)

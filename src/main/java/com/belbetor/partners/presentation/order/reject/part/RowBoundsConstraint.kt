/*
 * Places a composable at the parent's start edge and links it to a given row's top and bottom,
 * which centres it vertically on that row.
 */
package com.belbetor.partners.presentation.order.reject.part

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class RowBoundsConstraint(
    private val row: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = row.top)
        scope.bottom.linkTo(anchor = row.bottom)
        scope.start.linkTo(anchor = scope.parent.start)
    }
}

/**
 * Each call creates a new instance bound to the given row.
 */
internal fun titleConstraints(row: ConstrainedLayoutReference): ConstrainScope.() -> Unit = RowBoundsConstraint(row)

/*
 * Places a composable 4 dp below a given row, aligned to that row's start edge, for use as a
 * ConstraintLayout constrain block.
 */
package com.belbetor.partners.presentation.order.reject.part

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BelowRowConstraint(
    private val row: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(row.bottom, margin = 4.dp)
        scope.start.linkTo(row.start)
    }
}

/**
 * Each call returns a new instance bound to the given row.
 */
internal fun detailConstraints(row: ConstrainedLayoutReference): ConstrainScope.() -> Unit = BelowRowConstraint(row)

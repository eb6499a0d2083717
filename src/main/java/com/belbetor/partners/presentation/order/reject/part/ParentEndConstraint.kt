/*
 * Pins a composable's end edge to the parent's end edge, and one shared stateless object serves
 * every call of anchorConstraints.
 */
package com.belbetor.partners.presentation.order.reject.part

import androidx.constraintlayout.compose.ConstrainScope

private object ParentEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(anchor = scope.parent.end)
    }
}

internal fun anchorConstraints(): ConstrainScope.() -> Unit = ParentEndConstraint

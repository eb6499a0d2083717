/*
 * Constraint lambda applied to a ConstraintLayout item through its ConstrainScope.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.constraintlayout.compose.ConstrainScope

internal object MartInfoItemConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking both top and bottom to the parent centres the item vertically.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}

package com.belbetor.partners.presentation.mypage.mart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the tooltip icon right after the info row, vertically aligned with it.
class MartInfoItemTooltipConstraints(
    private val martInfoEntireRow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = constrainScope.run {
        // Linking both top and bottom to the row centers the icon vertically on it, whatever the
        // row's height.
        top.linkTo(martInfoEntireRow.top)
        bottom.linkTo(martInfoEntireRow.bottom)
        start.linkTo(martInfoEntireRow.end)
        end.linkTo(parent.end)
    }
}

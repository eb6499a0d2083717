/*
 * Renders the POS-info row at a given index of myPageState.posInfoList, handing its title, content
 * and tooltip flag to MartInfoItemWithToolTip.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.belbetor.partners.design.R
import com.belbetor.partners.presentation.mypage.MyPageState

class PosInfoItem(private val myPageState: MyPageState) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // stringResource resolves the entry's tooltip text on every composition, whatever
        // isTooltipNeed holds; the icon is always ic_tooltip.
        MartInfoItemWithToolTip(
            title = myPageState.posInfoList[index].title,
            content = myPageState.posInfoList[index].content,
            isToolTipNeed = myPageState.posInfoList[index].isTooltipNeed,
            tooltipString = stringResource(myPageState.posInfoList[index].toolTipContentRes),
            tooltipIconRes = R.drawable.ic_tooltip
        )
    }
}

/*
 * Renders the mart-info row at a given index of myPageState.martInfoList, handing its title and
 * content to MartInfoItemWithToolTip with the tooltip switched off.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belbetor.partners.presentation.mypage.MyPageState

class MartInfoItem(private val myPageState: MyPageState) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // index must be a valid position in martInfoList, since both fields are read at it.
        MartInfoItemWithToolTip(
            title = myPageState.martInfoList[index].title,
            content = myPageState.martInfoList[index].content,
            isToolTipNeed = false
        )
    }
}

/*
 * Draws one company-information row, passing the title and content at the given index of
 * martCompanyInfo to OrderDetailInfoItem.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belbetor.partners.presentation.mypage.MyPageState
import com.belbetor.partners.presentation.order.detail.OrderDetailInfoItem

internal class MartCompanyInfoItem(
    val myPageState: MyPageState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within martCompanyInfo, since the caller's item count comes from that
        // list's size.
        OrderDetailInfoItem(myPageState.martCompanyInfo[index].title, myPageState.martCompanyInfo[index].content)
    }

}

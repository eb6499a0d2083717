/*
 * Builds the mart information lazy list as a fixed sequence, with single keyed items for headers,
 * the delivery notice and bottom space, and runs of rows between them counted from the matching
 * MyPageState lists; call order here is screen order.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.lazy.LazyListScope
import com.belbetor.partners.presentation.mypage.MyPageState

internal class MartInfoLazyColumnContent(
    private val myPageState: MyPageState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item(key = "mart_info_title", content = MartInfoFixedItems.martInfoHeader)
            // The second argument is the key function, so these rows take their identities from
            // MartInfoTitleAt rather than from their position.
            items(myPageState.martInfoList.size, MartInfoTitleAt(myPageState), itemContent = { MartInfoItem(myPageState)(this, it) })
            item(key = "pos_info_divider", content = MartInfoFixedItems.posInfoHeader)
            items(myPageState.posInfoList.size, PosInfoTitleAt(myPageState), itemContent = { PosInfoItem(myPageState)(this, it) })
            item(key = "delivery_info_divider", content = MartInfoFixedItems.deliveryInfoHeader)
            // A null deliveryGroupList or deliveryGroups gives zero rows, and with no key function
            // these rows are keyed by index.
            items(myPageState.deliveryGroupList?.deliveryGroups?.size ?: 0, itemContent = { MartInfoDeliveryGroupItem(myPageState)(this, it) })
            item(key = "delivery_notice", content = { MartInfoNoticeItem(myPageState)(this) })
            item(key = "mart_company_title", content = MartInfoFixedItems.companyInfoHeader)
            items(myPageState.martCompanyInfo.size, MartCompanyTitle(myPageState), itemContent = { MartCompanyInfoItem(myPageState)(this, it) })
            item(key = "bottom_empty", content = MartInfoFixedItems.bottomSpace)
        }
    }
}

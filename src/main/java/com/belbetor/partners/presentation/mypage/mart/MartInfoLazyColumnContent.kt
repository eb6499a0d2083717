package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.lazy.LazyListScope
import com.belbetor.partners.presentation.mypage.MyPageState

internal class MartInfoLazyColumnContent(
    private val myPageState: MyPageState
) : LazyListScope.() -> Unit {
    /**
     * Section order here is the on-screen order: mart info, POS info, delivery groups, delivery
     * notice, company info, then a bottom spacer.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // Fixed item keys must stay distinct from each other and from the keys the key
            // providers produce, as duplicate keys in one list throw.
            item(key = "mart_info_title", itemContent = ComposableSingletons.lambda1)
            items(myPageState.martInfoList.size, MartInfoKey(myPageState), itemContent = MartInfoItem(myPageState))
            item(key = "pos_info_divider", itemContent = ComposableSingletons.lambda2)
            items(myPageState.posInfoList.size, PosInfoKey(myPageState), itemContent = PosInfoItem(myPageState))
            item(key = "delivery_info_divider", itemContent = ComposableSingletons.lambda3)
            // A null delivery group list yields zero rows instead of failing; these rows get no
            // key, so they fall back to index-based identity.
            items(myPageState.deliveryGroupList?.deliveryGroups?.size ?: 0, itemContent = DeliveryGroupItem(myPageState))
            item(key = "delivery_notice", itemContent = DeliveryNotice(myPageState))
            item(key = "mart_company_title", itemContent = ComposableSingletons.lambda4)
            items(myPageState.martCompanyInfo.size, MartCompanyInfoKey(myPageState), itemContent = MartCompanyInfoItem(myPageState))
            item(key = "bottom_empty", itemContent = ComposableSingletons.lambda5)
        }
    }
}

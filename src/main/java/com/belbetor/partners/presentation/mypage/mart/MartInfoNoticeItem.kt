/*
 * Draws the notice block. It shows a gray heading, one bullet line holding the deliveryNotice text
 * from myPageState, and then a thick divider that closes the section.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.presentation.mypage.MyPageState

internal class MartInfoNoticeItem(
    private val myPageState: MyPageState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "유의사항",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = PartnersTypography.body2,
            color = gray5
        )
        // If the group list or its notice is null, the bullet is still drawn alone as "· ".
        Text(
            text = "· ${myPageState.deliveryGroupList?.deliveryNotice ?: ""}",
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = black1,
            style = PartnersTypography.body2,
        )
        // The 8dp-thick divider gets 24dp of space above and below it.
        PartnersDivider(modifier = Modifier.padding(vertical = 24.dp), thickness = 8.dp)
    }
}

/*
 * Defines the order-information section header for the order detail list, which draws a thick
 * divider followed by the section title.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1

/**
 * This is a LazyItemScope extension, so it can be passed straight in as a lazy item's content; the
 * 24dp paddings separate the divider, the title and the rows that follow.
 */
internal val HeaderContent: @Composable LazyItemScope.() -> Unit = {
    PartnersDivider(modifier = Modifier.padding(bottom = 24.dp), thickness = 8.dp)
    Text("주문 정보", modifier = Modifier.padding(start = 16.dp, bottom = 24.dp), color = black1, style = PartnersTypography.subtitle1)
}

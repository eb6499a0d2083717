package com.belbetor.partners.presentation.order.detail.barcode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.PartnersTypography

/**
 * Footer for a LazyColumn item: an 8dp divider, then a notice that pressing register applies
 * barcode input at once and cannot be undone. Typed on LazyItemScope so it can be passed straight
 * to an item block.
 */
internal val footerBarcodeListComposable: @Composable LazyItemScope.() -> Unit = {
    PartnersDivider(
        modifier = Modifier.padding(vertical = 24.dp),
        thickness = 8.dp
    )

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        text = "*등록하기 클릭 시, 즉시 바코드 입력 처리되니 유의 바랍니다.\n*이미 처리된 기능은 되돌릴 수 없으니, 신중히 처리 부탁드립니다.",
        style = PartnersTypography.body3,
        color = gray5
    )
}

/*
 * Holds the partial-reject screen's footer notice as a stored lazy-list item lambda. It warns that
 * choosing a price-change reason puts the product on hold and a sold-out reason marks it sold out.
 * It also says rejection applies at once and cannot be undone.
 */
package com.belbetor.partners.presentation.order.reject.part

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray5

object ComposableSingletonsOrderPartRejectScreen {
    /**
     * The four notice lines sit in one Text, separated by newline characters; the 48dp bottom
     * padding leaves extra space below the notice.
     */
    internal val bottomNotice: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "*상품 가격 변동 사유 선택 시, 해당 상품은 판매 보류 처리됩니다.\n*상품 품절 사유 선택 시, 해당 상품은 품절 처리됩니다.\n*거절하기 클릭 시, 즉시 부분거절 처리되니 유의 바랍니다.\n*이미 처리된 기능은 되돌릴 수 없으니, 신중히 처리 부탁드립니다.",
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 48.dp),
            color = gray5,
            style = PartnersTypography.body3
        )
    }
}

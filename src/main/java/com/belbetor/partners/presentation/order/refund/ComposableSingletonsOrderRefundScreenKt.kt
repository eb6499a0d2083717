package com.belbetor.partners.presentation.order.refund

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.Gray5
import com.belbetor.partners.design.theme.PartnersTypography

// Shared list items of the refund screen: two section dividers and the closing notice text.
object ComposableSingletonsOrderRefundScreenKt {
  /**
   * Divider padded 8dp above and 24dp below; the 8.dp argument is passed positionally after the
   * modifier, so it must stay second.
   */
  internal val middleDivider: @Composable LazyItemScope.() -> Unit = {
    PartnersDivider(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 24.dp),
        8.dp,
    )
  }

  /**
   * Same divider as middleDivider but with 24dp on both sides, for a break between two sections.
   */
  internal val lastDivider: @Composable LazyItemScope.() -> Unit = {
    PartnersDivider(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        8.dp,
    )
  }

  /**
   * Closing notice: each line starts with '*' and lines are split by '\n'; the 40dp bottom padding
   * leaves space at the end of the list.
   */
  internal val bottomNotice: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "*환불 사유를 확인 후, 완료 또는 거절 여부를 결정 바랍니다.\n*환불완료 클릭 시, 즉시 환불완료 처리되니 유의 바랍니다.\n*이미 처리된 기능은 되돌릴 수 없으니, 신중히 처리 부탁드립니다.",
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 40.dp),
        color = Gray5,
        style = PartnersTypography.body3,
    )
  }
}

/*
 * Renders a notice for an order in a refund state: an 8dp divider followed by a centred,
 * full-width sentence whose leading state name is coloured orange1. The caller passes the
 * AllRefundState at construction and calls invoke inside a lazy list item.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.domain.model.refund.AllRefundState

internal class OrderDetailRefundNoticeItem(
    private val state: AllRefundState
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.apply {
            // Only the appended stateName gets the orange SpanStyle. The fixed Korean suffix has
            // no span, so it falls back to the Text colour black1.
            val text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = orange1
                    )
                ) {
                    append(state.stateName)
                }
                append(" 상태인 주문 건입니다.")
            }
            // The divider is emitted before the Text, so it sits above the notice sentence.
            PartnersDivider(
                thickness = 8.dp
            )
            Text(
                text = text,
                color = black1,
                textAlign = TextAlign.Center,
                style = PartnersTypography.subtitle2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
            )
        }
    }

}

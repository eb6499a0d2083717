/*
 * Draws the summary block above the order table: the total order count, a divider, the table's
 * column titles and, after a search that found nothing, a centered message. Every value shown
 * comes from the OrderManagementState passed in at construction. Invoke runs inside a lazy list
 * item scope, and the table rows follow it as separate list items.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.string.R

class OrderManagementSummaryItem(
    private val state: OrderManagementState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Bottom padding is zero, so no gap separates the column titles from the next list item,
        // which is normally the first table row.
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The count is formatted into the string resource; state.ordersAllCount must match
            // the format argument type.
            Text(
                text = stringResource(R.string.order_get_all_count_text, state.ordersAllCount),
                modifier = Modifier.padding(bottom = 16.dp),
                color = gray5,
                style = PartnersTypography.body3
            )
            // Without this divider, nothing would separate the count line, with its 16 dp bottom
            // padding, from the column titles.
            PartnersDivider(color = gray5)
            OrderManagementTableTitleCell()

            // The message appears below the title cell only when isSearchResultEmpty is
            // true; otherwise the column ends at the titles.
            if (state.isSearchResultEmpty) {
                // The message text is fixed here and does not come from a string resource.
                // fillMaxWidth together with TextAlign.Center places it in the middle of the row,
                // 80 dp below the titles.
                Text(
                    text = "검색 결과가 없습니다.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 80.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    color = gray4,
                    style = PartnersTypography.body2,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/*
 * Draws one delivery group from myPageState, picked by the index the caller passes in. It shows a
 * rounded gray card with the group's delivery areas and one line per delivery time. Below the card
 * come a divider, then one MartDeliveryFee row per delivery charge, each followed by a divider,
 * and finally a 24dp gap. The group is read from the state again on every invoke, so the index
 * must follow the order of deliveryGroups.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray1
import com.belbetor.partners.design.theme.gray2
import com.belbetor.partners.design.theme.gray3
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.presentation.mypage.MyPageState
import com.belbetor.partners.util.convertTimeStringToDeliveryTimeFormat

internal class MartInfoDeliveryGroupItem(
    private val myPageState: MyPageState
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val deliveryGroupList = myPageState.deliveryGroupList
        // If deliveryGroupList or its deliveryGroups is null, the group is null. The card, the
        // dividers and the spacer are still drawn, just with empty text and no time or fee rows.
        val deliveryGroup = deliveryGroupList?.deliveryGroups?.get(index)
        // The horizontal padding comes before background, so it insets the card from the screen
        // edges. The vertical padding comes after background, so it adds space inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(
                    color = gray1,
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Areas are joined with a comma and space, so ["A", "B"] shows as "A, B". A null group
            // or null area list shows an empty string.
            Text(
                text = deliveryGroup?.deliveryAreas?.joinToString(", ") ?: "",
                style = PartnersTypography.body2,
                color = black1,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(6.dp))
            Column(
                modifier = Modifier
                    .background(
                        color = gray2,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // One row per delivery time. With null deliveryTimes, only the empty inner gray
                // box with its 4dp padding remains.
                deliveryGroup?.deliveryTimes?.forEach {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The day label is wrapped in brackets with a trailing space, so the time
                        // text that follows stays apart from it.
                        Text(
                            text = "[${it.humanReadableDayOfWeeks}] ",
                            color = gray5,
                            style = PartnersTypography.body3
                        )
                        // A day without a start time counts as no delivery, whatever endTime
                        // holds; if only endTime is null, the range ends at the tilde.
                        if (it.startTime != null) {
                            Text(
                                text = "당일 배달 시간 ",
                                color = gray5,
                                style = PartnersTypography.body3
                            )
                            // Both ends of the range go through
                            // convertTimeStringToDeliveryTimeFormat before being joined with " ~
                            // ".
                            Text(
                                text = "${it.startTime?.convertTimeStringToDeliveryTimeFormat()} ~ ${it.endTime?.convertTimeStringToDeliveryTimeFormat().orEmpty()}",
                                color = gray5,
                                style = PartnersTypography.subtitle3
                            )
                        } else {
                            Text(
                                text = "배달 없음",
                                color = gray5,
                                style = PartnersTypography.subtitle3
                            )
                        }
                    }
                }
            }
        }

        // A 1dp gray3 line separates the header card from the fee rows below it.
        PartnersDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = gray3,
        )

        // Null deliveryCharges skips the fee section entirely, and an empty list draws nothing in
        // it.
        deliveryGroup?.deliveryCharges?.let {
            it.forEachIndexed { dcIndex, deliveryCharge ->
                MartDeliveryFee(deliveryCharge = deliveryCharge)

                // The divider after the last charge uses gray1 instead of gray3. With three
                // charges, dcIndex 2 equals size - 1, so only that divider gets gray1.
                PartnersDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    thickness = 0.5.dp,
                    color = if (dcIndex == it.size - 1) gray1 else gray3
                )
            }
        }

        // This gap closes the group so the next list item starts 24dp lower.
        Spacer(modifier = Modifier.height(24.dp))

    }
}

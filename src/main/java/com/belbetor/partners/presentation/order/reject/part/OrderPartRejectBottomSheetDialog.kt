/*
 * Shows a modal bottom sheet that lists every PartRejectReason constant as a row, each with its
 * reasonName and a check icon. The icon is enabled only on the row that matches
 * state.currentPartReject. Tapping a row reports that reason through onCurrentPartRejectChange and
 * then calls onDismiss. The composable keeps no selection of its own, so a new choice only shows
 * once the caller passes in an updated state.
 */
package com.belbetor.partners.presentation.order.reject.part

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.R
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.domain.model.order.PartRejectReason
import com.belbetor.partners.presentation.order.detail.OrderDetailState
import com.belbetor.partners.util.extension.noRippleClickable

@Composable
fun OrderPartRejectBottomSheetDialog(
    state: OrderDetailState = OrderDetailState(),
    onCurrentPartRejectChange: (PartRejectReason) -> Unit = { _: PartRejectReason -> },
    onDismiss: () -> Unit = {}
) {

    // The empty dragHandle lambda draws nothing, so the sheet has no handle at its top.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
        ) {
            // Rows follow the enum's declaration order. Each key is the constant's name, which is
            // unique within an enum, so keys never collide.
            items(
                count = PartRejectReason.values().size,
                key = { index: Int -> PartRejectReason.values()[index].name }
            ) { index: Int ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable {
                            // The reason is reported before the dismissal, so the caller records
                            // the choice before the sheet closes.
                            onCurrentPartRejectChange(PartRejectReason.values()[index])
                            onDismiss()
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = PartRejectReason.values()[index].reasonName,
                        style = PartnersTypography.body2,
                        color = black1
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(
                            if (state.currentPartReject == PartRejectReason.values()[index]) {
                                R.drawable.ic_check_button
                            } else {
                                R.drawable.ic_check_button_disabled
                            }
                        ),
                        contentDescription = null
                    )
                }
                // Every row but the last is followed by a divider. With three reasons, indices 0
                // and 1 get dividers and index 2 gets a 55 dp spacer as bottom room.
                if (index != PartRejectReason.values().size - 1) {
                    PartnersDivider(modifier = Modifier.padding(vertical = 15.dp), thickness = 1.5f)
                } else {
                    Spacer(modifier = Modifier.height(55.dp))
                }
            }
        }
    }
}

/*
 * Supplies the partial-reject bottom sheet's drag handle as one stored composable lambda, so the
 * same instance can be passed wherever a handle slot is expected.
 */
package com.belbetor.partners.presentation.order.reject.part

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.gray3

/**
 * The handle is a 56x4dp pill, and its 100dp corner radius exceeds half the 4dp height, so the
 * ends are fully round; padding comes first, so it sits outside the gray fill and makes the slot
 * 8+4+31 = 43dp tall.
 */
object ComposableSingletonsOrderPartRejectBottomSheetDialog {
    // Drag handle shown at the top of the bottom sheet
    internal val dragHandle: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 31.dp)
                .width(56.dp)
                .height(4.dp)
                .background(color = gray3, shape = RoundedCornerShape(100.dp))
        )
    }
}

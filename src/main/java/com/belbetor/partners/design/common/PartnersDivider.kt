package com.belbetor.partners.design.common

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.gray2

/**
 * 공용 Divider 컴포넌트
 */
@Composable
fun PartnersDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = gray2
) {
    // Thin wrapper so every screen draws dividers with the same defaults: one dp thick and gray2,
    // both overridable per call.
    Divider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}

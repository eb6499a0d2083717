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

/**
 * Same divider with the thickness given as a plain number of dp, as some screens pass it
 * (`thickness = 1.5f` is 1.5.dp).
 */
@Composable
fun PartnersDivider(
    modifier: Modifier = Modifier,
    thickness: Float,
    color: Color = gray2
) {
    PartnersDivider(modifier = modifier, thickness = thickness.dp, color = color)
}

/**
 * The thick gray band that separates two sections of a screen: 8 dp of gray2 across the width.
 */
@Composable
fun PartnersGrayDivider(
    modifier: Modifier = Modifier,
) {
    PartnersDivider(modifier = modifier, thickness = 8.dp, color = gray2)
}

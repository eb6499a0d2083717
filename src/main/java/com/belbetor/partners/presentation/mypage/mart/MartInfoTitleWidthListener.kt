/*
 * Layout callback that converts a measured title width from pixels to dp and writes it into shared
 * Compose state for other layout code to read.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * The supplied density does the pixel-to-dp conversion, so it must match the screen being
 * measured.
 */
internal class MartInfoTitleWidthListener(
    private val localDensity: Density,
    private val martInfoTitleViewWidth: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Store the measured title width in dp
        martInfoTitleViewWidth.value = with(receiver = localDensity) { coordinates.size.width.toDp() }
    }
}

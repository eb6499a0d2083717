/*
 * Layout callback that converts a measured tooltip height from pixels to dp and stores it in
 * shared Compose state.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * The dp result depends on the supplied density, so pass the current screen density.
 */
internal class MartInfoToolTipHeightListener(
    private val localDensity: Density,
    private val toolTipViewHeight: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Store the measured tooltip height in dp
        toolTipViewHeight.value = with(localDensity) { coordinates.size.height.toDp() }
    }
}

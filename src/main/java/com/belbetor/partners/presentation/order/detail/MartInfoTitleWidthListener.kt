/*
 * Records the mart info title's laid-out width in shared mutable state, so composables reading
 * that state recompose with the new measurement.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the measured width of the mart info title in dp.
 */
internal class MartInfoTitleWidthListener(
    private val density: Density,
    private val martInfoTitleViewWidth: MutableState<Dp>
) {
    operator fun invoke(coordinates: LayoutCoordinates) {
        // The pixel width is converted to Dp through the supplied density.
        martInfoTitleViewWidth.value = with(density) {
            coordinates.size.width.toDp()
        }
    }
}

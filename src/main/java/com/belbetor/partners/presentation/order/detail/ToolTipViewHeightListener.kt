/*
 * Records the tooltip view's measured height in shared mutable state, so composables that read it
 * can react to its size.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the measured height of the tooltip view in dp.
 */
internal class ToolTipViewHeightListener(
    private val density: Density,
    private val toolTipViewHeight: MutableState<Dp>
) {
    operator fun invoke(coordinates: LayoutCoordinates) {
        // The pixel height is converted to Dp through the given density.
        toolTipViewHeight.value = with(density) {
            coordinates.size.height.toDp()
        }
    }
}

/*
 * Layout callback for the tooltip icon that stores its window top, width and height in dp into the
 * shared states the tooltip reads for its flip test and padding.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class TooltipIconBoundsCallback(
    private val localDensity: Density,
    private val toolTipIconOffsetY: MutableState<Dp>,
    private val martInfoToolTipIconWidth: MutableState<Dp>,
    private val martInfoToolTipIconHeight: MutableState<Dp>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val bound = layoutCoordinates.boundsInWindow()
        with(localDensity) {
            // boundsInWindow gives pixels measured from the window's top; converting them with the
            // density makes the value comparable with the dp screen height.
            toolTipIconOffsetY.value = bound.topLeft.y.toDp()

            val coordinates = layoutCoordinates.size
            martInfoToolTipIconWidth.value = coordinates.width.toDp()
            martInfoToolTipIconHeight.value = coordinates.height.toDp()
        }
    }
}

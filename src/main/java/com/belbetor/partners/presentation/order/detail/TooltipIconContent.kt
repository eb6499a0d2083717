/*
 * Draws the tooltip icon as a composable lambda object: an image whose layout position is reported
 * to a listener and whose clicks go to a tooltip click handler. The Dp state holders and density
 * go to TooltipIconPositionListener, and the coroutine scope and BasicTooltipState go to
 * TooltipClick, so the icon keeps no state of its own.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.R
import com.belbetor.partners.util.extension.noRippleClickable

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class TooltipIconContent(
    private val toolTipIconOffsetYDelegate: MutableState<Dp>,
    private val localDensity: Density,
    private val martInfoToolTipIconWidthDelegate: MutableState<Dp>,
    private val martInfoToolTipIconHeightDelegate: MutableState<Dp>,
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Modifier order matters here: onGloballyPositioned and noRippleClickable follow the 4.dp
        // start padding, so both the reported coordinates and the click area cover the image
        // inside that padding.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_tooltip),
            contentDescription = "tooltip_icon",
            modifier = Modifier
                .padding(start = 4.dp)
                .onGloballyPositioned(
                    remember(
                        toolTipIconOffsetYDelegate,
                        localDensity,
                        martInfoToolTipIconWidthDelegate,
                        martInfoToolTipIconHeightDelegate,
                    ) {
                        // Remembered so one listener instance survives recompositions; a new one
                        // is built only when one of the four keys changes, and the scope and
                        // tooltip state are not keys.
                        TooltipIconPositionListener(
                            localDensity = localDensity,
                            toolTipIconOffsetYDelegate = toolTipIconOffsetYDelegate,
                            martInfoToolTipIconWidthDelegate = martInfoToolTipIconWidthDelegate,
                            martInfoToolTipIconHeightDelegate = martInfoToolTipIconHeightDelegate,
                        )
                    },
                )
                .noRippleClickable(
                    onClick = TooltipClick(
                        composableScope = composableScope,
                        tooltipState = tooltipState,
                    ),
                ),
        )
    }
}

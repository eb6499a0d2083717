/*
 * Renders a vector icon that opens a tooltip when tapped and reports its own laid-out size back
 * through two shared dp state holders, so another composable holding the same states can size or
 * place itself against the icon. The tap launches a coroutine on the supplied scope, because
 * showing the tooltip suspends.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetor.partners.util.extension.noRippleClickable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipIconContent(
    private val martInfoToolTipIconWidth: MutableState<Dp>,
    private val localDensity: Density,
    private val martInfoToolTipIconHeight: MutableState<Dp>,
    @DrawableRes private val tooltipIconRes: Int,
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState,
) {

    @Composable
    operator fun invoke() {
        // Padding comes first in the chain, so the 4.dp start gap is neither clickable nor
        // included in the size reported below.
        val modifier = Modifier
            .padding(start = 4.dp)
            .noRippleClickable {
                // show suspends, so it is launched on the scope rather than called directly inside
                // the click lambda.
                composableScope.launch { tooltipState.show(MutatePriority.UserInput) }
            }
            .onGloballyPositioned(
                remember(martInfoToolTipIconWidth, localDensity, martInfoToolTipIconHeight) {
                    { coordinates: LayoutCoordinates ->
                        martInfoToolTipIconWidth.value = with(localDensity) { coordinates.size.width.toDp() }
                        // Pixels are converted through localDensity, e.g. an icon 40 px wide at
                        // density 2.0 is stored as 20.dp, excluding the padding.
                        martInfoToolTipIconHeight.value = with(localDensity) { coordinates.size.height.toDp() }
                    }
                },
            )

        Image(
            imageVector = ImageVector.vectorResource(id = tooltipIconRes),
            contentDescription = "tooltip_icon",
            modifier = modifier,
        )
    }
}

/*
 * Draws the tooltip bubble: a text box offset from the start by a distance derived from two
 * measured widths, drawn with a nine-patch background, and reporting its own height in dp through
 * a shared state. Tapping either the bubble or the outer box around it dismisses the tooltip
 * through the shared BasicTooltipState on the supplied coroutine scope. The width states are read
 * during composition, so the offset follows whenever a caller updates them.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.util.draw9Patch
import com.belbetor.partners.util.extension.noRippleClickable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipTextContent(
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState,
    private val toolTipViewHeight: MutableState<Dp>,
    private val localDensity: Density,
    private val martInfoTitleViewWidth: MutableState<Dp>,
    private val martInfoToolTipIconWidth: MutableState<Dp>,
    private val tooltipString: String,
) {

    @Composable
    operator fun invoke() {

        // The outer box wraps the inner box including its start padding, so a tap in the gap
        // before the bubble lands here and dismisses.
        Box(
            modifier = Modifier.noRippleClickable {
                // dismiss suspends, so it runs in a coroutine launched on the supplied scope.
                composableScope.launch { tooltipState.dismiss() }
            },
        ) {
            // Example: title width 120.dp and icon width 20.dp give a start padding of 100.dp +
            // 3.dp = 103.dp. The nine-patch and size callback come after the padding, so both
            // apply only to the bubble area.
            Box(
                modifier = Modifier
                    // Shifts the bubble so it starts next to the tooltip icon after the title
                    .padding(
                        start = (martInfoTitleViewWidth.value - martInfoToolTipIconWidth.value) + 3.dp,
                    )
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .noRippleClickable {
                        // Tapping the bubble itself also dismisses it, so the tooltip closes on
                        // any tap within it.
                        composableScope.launch { tooltipState.dismiss() }
                    }
                    .draw9Patch(
                        context = LocalContext.current,
                        ninePatchRes = R.drawable.union_2,
                    )
                    .onGloballyPositioned(
                        remember(toolTipViewHeight, localDensity) {
                            { coordinates: LayoutCoordinates ->
                                toolTipViewHeight.value = with(localDensity) { coordinates.size.height.toDp() }
                            }
                        },
                    ),
            ) {
                // The 15.dp padding sits inside the bubble, so the stored height is the text
                // height plus 30.dp; for example, 20.dp of text gives 50.dp.
                Text(
                    text = tooltipString,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .padding(15.dp),
                    style = PartnersTypography.body3,
                )
            }
        }
    }
}

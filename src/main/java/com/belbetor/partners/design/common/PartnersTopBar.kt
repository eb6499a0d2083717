/*
 * Draws a white, center-aligned Material 3 app bar with an optional title, a leading icon and a
 * trailing icon, and puts a divider beneath it. Each slot is filled only when its argument is
 * non-null; otherwise that slot stays empty. Icons load as vector drawables and run their callback
 * on click, without a ripple. A preview renders the bar with sample resources.
 */
package com.belbetor.partners.design.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.util.extension.noRippleClickable

/**
 * The opt-in is needed because CenterAlignedTopAppBar and topAppBarColors are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartnersTopBar(
    @DrawableRes actionsIcon: Int? = null,
    onActionClick: () -> Unit = {},
    @DrawableRes navigationIcon: Int? = null,
    onNavigationClick: () -> Unit = {},
    title: String? = null,
    isDashBoardTopBar: Boolean = false,
) {
    // The Column stacks the bar above the divider so the divider sits directly below it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White
        )
        CenterAlignedTopAppBar(
            title = {
                title?.let {
                    // A null title leaves the centered slot empty rather than showing blank text.
                    Text(
                        text = it,
                        color = black1,
                        style = PartnersTypography.subtitle1
                    )
                }
            },
            navigationIcon = {
                navigationIcon?.let {
                    // Only this start padding depends on isDashBoardTopBar: it is 12dp when true
                    // and 8dp otherwise.
                    Image(
                        imageVector = ImageVector.vectorResource(it),
                        contentDescription = "navigation_icon",
                        modifier = Modifier
                            .padding(start = if (isDashBoardTopBar) 12.dp else 8.dp)
                            .noRippleClickable { onNavigationClick() }
                    )
                }
            },
            actions = {
                actionsIcon?.let {
                    // The end padding is a fixed 12dp whatever the flag, and with the default
                    // onActionClick a tap does nothing.
                    Image(
                        imageVector = ImageVector.vectorResource(id = actionsIcon),
                        contentDescription = "actions_icon",
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .noRippleClickable { onActionClick() }
                    )
                }
            },
            colors = colors

        )
        // Drawn after the bar, so it appears under the bar's bottom edge.
        PartnersDivider()
    }
}

/**
 * The preview leaves isDashBoardTopBar false, so the leading icon gets 8dp of padding.
 */
@Preview
@Composable
fun PartnersTopBarPreview() {
    PartnersTopBar(
        actionsIcon = R.drawable.ic_mypage,
        navigationIcon = R.drawable.partners_top_logo,
        title = "제목"
    )
}

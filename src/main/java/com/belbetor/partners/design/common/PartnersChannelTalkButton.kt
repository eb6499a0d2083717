/*
 * Draws a 60dp rounded-square button holding a vector icon over a soft black shadow, and passes
 * taps to onClick.
 */
package com.belbetor.partners.design.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.R

@Composable
fun PartnersChannelTalkButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Modifier order matters here: shadow is applied before clip so the shadow is not cut off, and
    // clickable comes after clip so its touch feedback stays inside the 24dp corners.
    Box(
        modifier = modifier
            .size(60.dp)
            .shadow(
                elevation = 32.dp,
                shape = RoundedCornerShape(24.dp),
                spotColor = Color.Black.copy(alpha = 0.16f)
            )
            .clip(shape = RoundedCornerShape(24.dp))
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.TopStart
    ) {
        // TopStart alignment pins the icon, at its own intrinsic size, to the box's top-left
        // corner.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_channel_talk_button),
            contentDescription = "channel_talk"
        )
    }

}

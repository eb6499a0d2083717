/*
 * Renders a pill-shaped chip: a label in body3 gray text, followed by an optional vector icon.
 * When isActive is true it uses an orange fill and border; otherwise it uses a white fill and a
 * gray border. Taps go to onClick, and the preview shows an inactive chip with an arrow icon.
 */
package com.belbetor.partners.design.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.Gray3
import com.belbetor.partners.design.theme.Gray5
import com.belbetor.partners.design.theme.Orange1
import com.belbetor.partners.design.theme.Orange3
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.util.extension.noRippleClickable

@Composable
fun PartnersChips(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    isActive: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Padding comes last in the chain, so the background, the border and the click area all cover
    // it too. The 12dp start and 6dp end insets are uneven, which leaves less room on the icon
    // side.
    Row(
        modifier = modifier
            .background(
                if (isActive) Orange3 else Color.White,
                RoundedCornerShape(16.dp)
            )
            .border(
                1.dp,
                if (isActive) Orange1 else Gray3,
                shape = RoundedCornerShape(16.dp)
            )
            .noRippleClickable { onClick.invoke() }
            .padding(
                start = 12.dp,
                top = 4.dp,
                end = 6.dp,
                bottom = 4.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = Gray5, style = PartnersTypography.body3)
        // icon is a drawable resource id that vectorResource must load as a vector. When it is
        // null, only the label is shown and the chip shrinks to the text plus its padding.
        if (icon != null)
            Image(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = "chip_icon"
            )
    }
}

@Preview
@Composable
fun PartnersChipsPreview() {
    PartnersChips(text = "주문대기", icon= R.drawable.ic_arrow_bottom, isActive = false)
}

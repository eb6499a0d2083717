/*
 * Defines three Material3 buttons that share 8dp rounded corners, the orange1/gray palette and
 * PartnersTypography. Each maps its flags to colours, borders and padding and passes onClick
 * through to Button. They keep no state of their own. PartnersMainButton and PartnersBorderButton
 * always stretch to the full width. PartnersButtonSmall takes its size from the caller's modifier
 * and from innerPadding.
 */
package com.belbetor.partners.design.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray3
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.orange1

/**
 * 해당 버튼은 theme 색상이 적용됩니다.
 */
@Composable
fun PartnersMainButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    smallMode: Boolean = false,
    onClick: () -> Unit,
) {
    // fillMaxWidth is chained onto the caller's modifier, so the caller cannot make the button
    // narrower than its parent. When enabled is false, the gray3 container replaces orange1.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = orange1,
            disabledContainerColor = gray3
        )
    ) {
        // The explicit text colour overrides Button's content colour. smallMode cuts the vertical
        // padding from 10dp to 6dp per side, so the text area is 8dp shorter in total.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = if (smallMode) 6.dp else 10.dp),
            color = if (enabled) Color.White else gray4,
            style = PartnersTypography.subtitle1
        )
    }
}

/**
 * 해당 버튼은 theme 색상이 적용됩니다.
 */
@Composable
fun PartnersBorderButton(
    modifier: Modifier = Modifier,
    text: String,
    buttonMode: Boolean = true,
    smallMode: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Both container colours are white, so disabling the button does not change its background.
    // The border colour comes from buttonMode alone: orange1 when true, gray4 when false.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            disabledContainerColor = Color.White
        ),
        border = BorderStroke(1.dp, if(buttonMode) orange1 else gray4)
    ) {
        // The text colour also ignores enabled, so a disabled button with buttonMode true still
        // shows orange1 text. With buttonMode false the text is gray5.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = if (smallMode) 6.dp else 10.dp),
            color = if (buttonMode) {
                orange1
            } else {
                gray5
            },
            style = PartnersTypography.subtitle1
        )
    }
}

/**
 * Look of a [PartnersButtonSmall]: FILL_BLUE is the filled, selected look (in this app's palette
 * the primary colour, orange1, with white text); STROKE_GRAY is white with a gray3 border and gray5
 * text.
 */
enum class ButtonType { FILL_BLUE, STROKE_GRAY }

/**
 * Small button used in rows of several buttons (the order-state row of the order list). While
 * [isLoading] is true it shows a small progress indicator instead of [text] and ignores clicks.
 */
@Composable
fun PartnersButtonSmall(
    modifier: Modifier = Modifier,
    text: String,
    buttonType: ButtonType = ButtonType.FILL_BLUE,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    innerPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    onClick: () -> Unit,
) {
    // filled is worked out once and then drives the container, border, indicator and text colours.
    val filled = buttonType == ButtonType.FILL_BLUE
    // Loading does not disable the button, so it keeps its enabled colours while the click guard
    // drops taps. The stroke look adds a 1dp gray3 border; the filled look has none.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier,
        enabled = isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (filled) orange1 else Color.White,
            disabledContainerColor = gray3
        ),
        border = if (filled) null else BorderStroke(1.dp, gray3),
        contentPadding = innerPadding
    ) {
        if (isLoading) {
            // The spinner colour contrasts with the container: white on orange1, orange1 on white.
            CircularProgressIndicator(modifier = Modifier.size(16.dp), color = if (filled) Color.White else orange1, strokeWidth = 2.dp)
        } else {
            // A disabled button always gets gray4 text, whatever its type. Otherwise the text is
            // white when filled and gray5 for the stroke look.
            Text(
                text = text,
                color = if (!isEnabled) gray4 else if (filled) Color.White else gray5,
                style = PartnersTypography.body3
            )
        }
    }
}

/**
 * The previews pass an empty click lambda and a sample label, using the default flags.
 */
@Preview(showBackground = true)
@Composable
fun PartnersMainButtonPreview() {
    PartnersMainButton(text = "버튼이름") {

    }
}

@Preview(showBackground = true)
@Composable
fun PartnersBorderButtonPreview() {
    PartnersBorderButton(text = "버튼이름") {

    }
}

/*
 * Defines text styling in three layers: a Pretendard family from four bundled font resources, a
 * Material Typography that overrides only bodyLarge, and fixed app styles in PartnersTypography.
 * Material components read Typography through PartnersTheme, while PartnersTypography styles take
 * effect only where a caller passes them explicitly.
 */
package com.belbetor.partners.design.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.belbetor.partners.design.R

/**
 * Each Font is keyed by its weight, so a TextStyle asking for Bold, SemiBold, Medium or Normal in
 * this family loads the matching resource.
 */
val Pretendard = FontFamily(
    Font(R.font.pretendard_bold, weight = FontWeight.Bold),
    Font(R.font.pretendard_semibold, weight = FontWeight.SemiBold),
    Font(R.font.pretendard_medium, weight = FontWeight.Medium),
    Font(R.font.pretendard_regular, weight = FontWeight.Normal)
)

// Set of Material typography styles to start with
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)

/**
 * The app's own text styles, all in Pretendard: titles bold, subtitles semibold, bodies regular or
 * medium, from the largest (1) to the smallest.
 */
object PartnersTypography {
    // Line height is set per style rather than derived: title1 is 24sp text on 32sp lines, a ratio
    // of about 1.33.
    val title1 = TextStyle(fontFamily = Pretendard, fontWeight = FontWeight.Bold, fontSize = 24.sp, lineHeight = 32.sp)
    val title2 = TextStyle(fontFamily = Pretendard, fontWeight = FontWeight.Bold, fontSize = 20.sp, lineHeight = 28.sp)
    val subtitle1 = TextStyle(fontFamily = Pretendard, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 24.sp)
    val subtitle2 = TextStyle(fontFamily = Pretendard, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 20.sp)
    val subtitle3 = TextStyle(fontFamily = Pretendard, fontWeight = FontWeight.SemiBold, fontSize = 12.sp, lineHeight = 18.sp)
    // body1 is the only body style with Medium weight; body2 to body4 use Normal.
    val body1 = TextStyle(fontFamily = Pretendard, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp)
    val body2 = TextStyle(fontFamily = Pretendard, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp)
    val body3 = TextStyle(fontFamily = Pretendard, fontWeight = FontWeight.Normal, fontSize = 13.sp, lineHeight = 18.sp)
    val body4 = TextStyle(fontFamily = Pretendard, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp)
}

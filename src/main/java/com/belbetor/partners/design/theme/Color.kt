package com.belbetor.partners.design.theme

import androidx.compose.ui.graphics.Color

/**
 * Palette values are ARGB literals with a fully opaque alpha byte; theme and screens refer to
 * these names.
 */
val Orange1 = Color(0xFFFF6A21)
val Orange2 = Color(0xFFFFF1EB)
val Orange3 = Color(0xFFFFF8F5)

val Gray1 = Color(0xFFFBFBFB)
val Gray2 = Color(0xFFF5F5F5)
val Gray3 = Color(0xFFE3E3E3)
val Gray4 = Color(0xFFBCBCBC)
val Gray5 = Color(0xFF707070)

val Black1 = Color(0xFF252525)
val Black2 = Color(0xFF191919)

val Red1 = Color(0xFFEF0000)

// Lower-case names, as most screens import them; each is the same colour as its capitalised name.
val orange1 = Orange1
val orange2 = Orange2
val orange3 = Orange3

val gray1 = Gray1
val gray2 = Gray2
val gray3 = Gray3
val gray4 = Gray4
val gray5 = Gray5

val black1 = Black1
val black2 = Black2

val red1 = Red1

/*
 * Fixed, fully opaque ARGB colors shared by the theme; Theme.kt passes the Orange values into the
 * Material color scheme.
 */
package com.belbetor.partners.design.theme

import androidx.compose.ui.graphics.Color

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

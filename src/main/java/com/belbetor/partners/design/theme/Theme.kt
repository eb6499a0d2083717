/*
 * Wraps content in MaterialTheme with a single fixed light color scheme and the Typography from
 * Type.kt.
 */
package com.belbetor.partners.design.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Only the three accent roles are set, so every other role keeps the lightColorScheme default.
 */
private val LightColorScheme = lightColorScheme(
    primary = Orange1,
    secondary = Orange2,
    tertiary = Orange3
)

@Composable
fun PartnersTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = LightColorScheme,
        typography = Typography,
        content = content
    )
}

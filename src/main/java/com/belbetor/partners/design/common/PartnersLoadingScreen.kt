/*
 * Shows an orange spinner in a full-screen dialog that ignores back presses and outside taps, so
 * the screen beneath cannot be used while it is shown. The dim behind the dialog is kept only when
 * shouldShowBackground is true.
 */
package com.belbetor.partners.design.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.util.extension.noRippleClickable

/**
 * onDismissRequest does nothing, so the dialog stays until the caller stops composing
 * LoadingScreen.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier, shouldShowBackground: Boolean = false) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // Removes the dialog's dim behind the loading indicator
        if (!shouldShowBackground) {
            (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0f)
        }
        // The box fills the dialog window and takes clicks with an empty handler, centering the
        // spinner.
        Box(
            modifier = modifier
                .fillMaxSize()
                .noRippleClickable(false) { },
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the spinner spins without end, and the transparent
            // track leaves only the orange arc visible.
            CircularProgressIndicator(
                color = orange1,
                strokeWidth = 4.dp,
                trackColor = Color.Transparent,
                modifier = Modifier.size(36.dp)
            )
        }
    }
}

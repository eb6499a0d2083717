package com.belbetor.partners.presentation.main

import androidx.compose.runtime.Composable
import com.belbetor.partners.domain.preference.NetworkPreference

@Composable
fun MainScreen(
    networkPreference: NetworkPreference,
    onLogout: () -> Unit,
    onChannelClick: () -> Unit,
    onWebViewOpen: (String) -> Unit
) {
}

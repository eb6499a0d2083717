// Stand-in for the bundled chat SDK's typed load state, and its mapping to the older LoadState enum.
package io.channel.plugin.android.view.loadingbox.model

import com.dordavel.channel.plugin.android.enumerate.LoadState as LegacyLoadState

sealed interface LoadState<out T>

object LoadingState : LoadState<Nothing>

data class ErrorState(val error: Throwable) : LoadState<Nothing>

data class IdleState<out T>(val value: T) : LoadState<T>

fun LoadState<*>.toLegacy(): LegacyLoadState = when (this) {
    LoadingState -> LegacyLoadState.LOADING
    is ErrorState -> LegacyLoadState.ERROR
    is IdleState -> LegacyLoadState.IDLE
}

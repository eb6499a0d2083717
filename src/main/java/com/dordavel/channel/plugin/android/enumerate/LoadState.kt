package com.dordavel.channel.plugin.android.enumerate

enum class LoadState {
    /** Loading is in progress. */
    LOADING,

    /** Loading has failed. */
    ERROR,

    /** Loading has completed. */
    IDLE,

    /** Loaded data is empty. */
    EMPTY;

    @Deprecated("Remove when FetchState is gone")
    companion object {
        @JvmStatic
        fun fromFetchState(fetchState: FetchState): LoadState {
            return when (fetchState) {
                // COMPLETE maps to IDLE because IDLE is the finished, non-empty state here.
                FetchState.COMPLETE -> IDLE
                FetchState.FAILED -> ERROR
                FetchState.EMPTY -> EMPTY
                FetchState.LOADING -> LOADING
            }
        }
    }
}

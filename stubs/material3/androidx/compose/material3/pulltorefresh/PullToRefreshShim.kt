// Compatibility shim: material3 1.3 dropped the 1.2 pull-to-refresh API (PullToRefreshContainer and
// the state's isRefreshing, startRefresh, endRefresh, nestedScrollConnection); 1.4 is the only
// material3 served here. These hand those names on to 1.4's PullToRefreshState, keeping the 1.2
// behaviour: a drag past the threshold at the top of the list, then release, starts refreshing;
// the caller ends it with endRefresh().
package androidx.compose.material3.pulltorefresh

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import java.util.WeakHashMap

/**
 * Holds the 1.2-style pull state for each 1.4 PullToRefreshState in a weak map beside it; nothing
 * here writes to the 1.4 state, so its own distanceFraction does not follow this pull.
 */
private class PullHolder {
    var isRefreshing by mutableStateOf(false)
    var distance by mutableFloatStateOf(0f)
    val threshold = 80f * Resources.getSystem().displayMetrics.density

    val connection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.UserInput && available.y < 0 && distance > 0) {
                val used = maxOf(available.y, -distance)
                distance += used
                Offset(0f, used)
            } else {
                Offset.Zero
            }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.UserInput && available.y > 0 && !isRefreshing) {
                distance += available.y * 0.5f
                Offset(0f, available.y)
            } else {
                Offset.Zero
            }

        override suspend fun onPreFling(available: Velocity): Velocity {
            if (!isRefreshing && distance >= threshold) isRefreshing = true
            distance = 0f
            return Velocity.Zero
        }
    }
}

private val holders = WeakHashMap<PullToRefreshState, PullHolder>()

private fun PullToRefreshState.holder(): PullHolder = synchronized(holders) { holders.getOrPut(this) { PullHolder() } }

val PullToRefreshState.isRefreshing: Boolean get() = holder().isRefreshing

val PullToRefreshState.nestedScrollConnection: NestedScrollConnection get() = holder().connection

fun PullToRefreshState.startRefresh() {
    holder().isRefreshing = true
}

fun PullToRefreshState.endRefresh() {
    holder().isRefreshing = false
    holder().distance = 0f
}

/** The indicator: grows with the pull, spins while refreshing, gone otherwise. */
@Composable
fun PullToRefreshContainer(state: PullToRefreshState, modifier: Modifier = Modifier) {
    val holder = state.holder()
    // Nothing is drawn when idle, and the indicator stays at a fixed spot while its arc fills,
    // unlike the 1.2 container, which slides down with the pull.
    if (!holder.isRefreshing && holder.distance <= 0f) return
    Box(
        modifier = modifier
            .padding(top = 16.dp)
            .size(40.dp)
            .shadow(6.dp, CircleShape)
            .background(Color.White, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (holder.isRefreshing) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.5.dp)
        } else {
            CircularProgressIndicator(
                progress = { (holder.distance / holder.threshold).coerceIn(0f, 1f) },
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.5.dp,
            )
        }
    }
}

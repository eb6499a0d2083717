/*
 * Records the chosen date filter and, for three of its cases, also sets a start and end date
 * range. The dates and the filter are written in two separate reduce steps, so two state updates
 * follow each other.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.util.getCurrentDateFormatted
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.onDateFilterClicked(dateFilter: DateFilterCase) {
    // For every other case, startDate and endDate keep their previous values and only dateFilter
    // changes below.
    when(dateFilter) {
        DateFilterCase.TODAY -> reduce {
            state.copy(
                startDate = getCurrentDateFormatted(),
                endDate = getCurrentDateFormatted(),
            )
        }
        // Both ends are set together, so the range never mixes an old start with a new end.
        DateFilterCase.WEEKS -> reduce {
            state.copy(
                startDate = getCurrentDateFormatted(7L),
                endDate = getCurrentDateFormatted(),
            )
        }
        DateFilterCase.TWO_WEEKS -> reduce {
            state.copy(
                startDate = getCurrentDateFormatted(14L),
                endDate = getCurrentDateFormatted(),
            )
        }
        else -> {}
    }
    // This runs after the when for every case, so dateFilter is updated even when the range is
    // left alone.
    reduce {
        state.copy(
            dateFilter = dateFilter
        )
    }
}

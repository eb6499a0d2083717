/*
 * Sets up the DatePicker inside an inflated view from the shared year, month and day refs, and
 * writes every user change back into them. OrderDateCheckAction holds the same refs, so it formats
 * whatever date was last picked.
 */
package com.belbetor.partners.presentation.order.management

import android.view.View
import android.widget.DatePicker
import com.belbetor.partners.presentation.R
import kotlin.jvm.internal.Ref

class OrderDatePickerInitializer(
    private val selectedYear: Ref.IntRef,
    private val selectedMonth: Ref.IntRef,
    private val selectedDay: Ref.IntRef
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The !! throws if the view has no R.id.date_picker child.
        with(view.findViewById<DatePicker>(R.id.date_picker)!!) {
            // No listener is passed here because changes are tracked by the listener set below.
            init(selectedYear.element, selectedMonth.element, selectedDay.element, null)
            // Both bounds are taken from the clock when this runs, so no future date can be
            // chosen.
            maxDate = System.currentTimeMillis()
            // roughly three years back (3 * 365.25 days in milliseconds)
            minDate = System.currentTimeMillis() - 94672800000L
            setOnDateChangedListener { _, year, month, day ->
                selectedYear.element = year
                selectedMonth.element = month
                selectedDay.element = day
            }
        }
    }
}

// Stand-in for the bundled chat SDK's operation times sheet: a dialog at the screen's bottom listing the
// channel's working hours by day, in its time zone.
package io.channel.plugin.android.view.bottomsheet.operation

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** One working period: an ISO day of week (1 = Monday) and the minutes of the day it opens and closes. */
data class OperationTime(val dayOfWeek: Int, val from: Int, val to: Int)

class ChOperationTimesBottomSheet(context: Context, private val timeZone: String, private val operationTimes: List<OperationTime>) :
    Dialog(context) {
    init {
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            setBackgroundColor(ContextCompat.getColor(context, R.color.ch_bg_white))
        }
        fun line(text: String, size: Float = 14f) = list.addView(TextView(context).apply { this.text = text; textSize = size; setPadding(0, 8, 0, 8) })
        line(context.getString(R.string.ch_label_operation_times), 18f)
        line(context.getString(R.string.ch_label_time_zone, timeZone))
        operationTimes.sortedBy { it.dayOfWeek }.forEach {
            val day = DayOfWeek.of(it.dayOfWeek).getDisplayName(TextStyle.FULL, Locale.KOREAN)
            line("$day  ${clock(it.from)} ~ ${clock(it.to)}")
        }
        setContentView(list)
        setCanceledOnTouchOutside(true)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun clock(minutes: Int) = "%02d:%02d".format(minutes / 60, minutes % 60)
}

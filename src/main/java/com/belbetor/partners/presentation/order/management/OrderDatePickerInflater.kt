/*
 * Inflates layout_date_picker from the given context with no parent, so the returned view is not
 * attached anywhere.
 */
package com.belbetor.partners.presentation.order.management

import android.content.Context
import android.view.View
import com.belbetor.partners.presentation.R

object OrderDatePickerInflater : (Context) -> View {
    override fun invoke(context: Context): View = View.inflate(context, R.layout.layout_date_picker, null)
}

/*
 * Builds a NumberPicker whose wheel lists every DashBoardOrderState by stateName, with each wheel
 * index equal to the state's position in values(). It starts on the state held in the shared ref
 * and writes each change back into it. OrderStateConfirmAction reads that ref when confirming.
 */
package com.belbetor.partners.presentation.order.management

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.widget.NumberPicker
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import kotlin.jvm.internal.Ref

class OrderStatePickerFactory(private val selectedOrderState: Ref.ObjectRef<DashBoardOrderState>) : (Context) -> NumberPicker {

    override fun invoke(context: Context): NumberPicker {
        val numberPicker = NumberPicker(context)

        // setTextSize exists only from API 29, so older devices keep the default size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPicker.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                17f,
                context.resources.displayMetrics
            ))
        }
        numberPicker.minValue = 0
        numberPicker.maxValue = DashBoardOrderState.values().count()-1
        // Index and displayedValues both follow values() order, so position n shows and means the
        // same state.
        numberPicker.value = DashBoardOrderState.values().indexOf(selectedOrderState.element)
        numberPicker.displayedValues =
            DashBoardOrderState.values().map { it.stateName }.toTypedArray()
        numberPicker.wrapSelectorWheel = true
        numberPicker.setOnValueChangedListener { _, _, newVal ->
            val newState = DashBoardOrderState.values()[newVal]
            selectedOrderState.element = newState
        }

        return numberPicker
    }
}

package com.belbetor.partners.presentation.order.management

// Target : Filter Chip
// Action : onClearClicked()
internal class ClearClickedAction(private val onClearClicked: () -> Unit) {
    /**
     * Calls the stored callback unchanged; it adds no state or checks.
     */
    operator fun invoke() {
        onClearClicked()
    }
}

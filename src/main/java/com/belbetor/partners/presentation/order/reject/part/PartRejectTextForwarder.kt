/*
 * Text callback that passes each string unchanged to the wrapped change handler.
 */
package com.belbetor.partners.presentation.order.reject.part

private class PartRejectTextForwarder(
    private val onCurrentPartRejectDisChanged: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) = onCurrentPartRejectDisChanged(text)
}

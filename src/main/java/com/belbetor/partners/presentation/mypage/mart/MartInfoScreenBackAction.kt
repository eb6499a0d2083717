/*
 * Forwards each no-argument call to the given back-button callback.
 */
package com.belbetor.partners.presentation.mypage.mart

class MartInfoScreenBackAction(private val onBackButtonClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onBackButtonClicked()
}

/*
 * A single shared no-argument function that does nothing when called.
 */
package com.belbetor.partners.presentation.mypage.mart

object MartInfoScreenEmptyAction : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Singleton no-argument callback whose invocation has no effect.
 */
package com.belbetor.partners.presentation.mypage.mart

internal object MartInfoContractCallback : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}

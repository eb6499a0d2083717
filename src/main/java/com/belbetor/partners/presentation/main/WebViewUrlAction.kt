/*
 * Forwards each given URL string, unchanged, to the wrapped callback.
 */
package com.belbetor.partners.presentation.main

class WebViewUrlAction(
    private val mainToWebViewActivity: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(url: String): Unit {
        mainToWebViewActivity(url)
    }
}

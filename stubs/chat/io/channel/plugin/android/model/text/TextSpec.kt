// Stand-in for the bundled chat SDK's text spec: a plain text, or a translation key.
package io.channel.plugin.android.model.text

sealed class TextSpec {
    data class Plain(val text: String?) : TextSpec()
    data class Translate(val key: String) : TextSpec()
}

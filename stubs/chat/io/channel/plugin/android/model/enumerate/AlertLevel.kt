// Stand-in for the bundled chat SDK's message alert levels.
package io.channel.plugin.android.model.enumerate

enum class AlertLevel { Alert, Unread, None }

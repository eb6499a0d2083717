// Stand-in for the bundled chat SDK's in-app popup message.
package io.channel.plugin.android.model.etc

import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

data class PopupMessage(val item: MessageContentItem, val shouldRingAlarm: Boolean)

// Stand-in for the bundled chat SDK's chat content types.
package com.dordavel.channel.plugin.android.activity.common.chat

enum class ChatContentType { USER_CHAT }

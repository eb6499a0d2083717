// Stand-in for the bundled chat SDK's enums that its files name.
package com.dordavel.channel.plugin.android.enumerate

enum class ActionType { MESSENGER_CLOSED }

enum class Transition { NONE, SLIDE_FROM_BOTTOM, SLIDE_FROM_RIGHT }

enum class ButtonType(val key: String) { CANCEL("ch.common.cancel") }

enum class LinkType { URL }

enum class SocketStatus { DISCONNECTED, READY }

enum class FetchState { COMPLETE, FAILED, EMPTY, LOADING }

// Stand-in for the bundled chat SDK's session event.
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.rest.Session

data class ChatSessionBus(val session: Session, val removed: Boolean)

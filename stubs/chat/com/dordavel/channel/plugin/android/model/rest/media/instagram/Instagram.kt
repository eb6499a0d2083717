// Stand-in for the bundled chat SDK's Instagram lounge media.
package com.dordavel.channel.plugin.android.model.rest.media.instagram

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import kotlinx.serialization.Serializable

@Serializable
data class Instagram(val userName: String, val postCount: Int) : LoungeMedia

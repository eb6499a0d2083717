// Stand-in for the bundled chat SDK's channel, manager and bot models (seeded from ch_stub_seed.json).
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import io.channel.plugin.android.model.entity.ProfileEntity
import kotlinx.serialization.Serializable

@Serializable
data class Channel(
    val id: String,
    override val name: String? = null,
    override val avatarUrl: String? = null,
    val color: String? = null,
    val homepageUrl: String? = null,
    val coverImageUrl: String? = null,
    val coverImageColor: String? = null,
    val phoneNumber: String? = null,
    val expectedResponseDelay: String? = null,
    val awayOption: String? = null,
    val welcomeMessage: String? = null,
    /** The notice the chat room shows as a banner. */
    val notice: String? = null,
    val timeZone: String = "Asia/Seoul",
    /** ISO days of week (1 = Monday) and the minutes of the day the channel opens and closes. */
    val workingDays: List<Int> = emptyList(),
    val openMinute: Int = 0,
    val closeMinute: Int = 24 * 60,
    val isFollowUpActive: Boolean = false,
    val followUpTexting: Boolean = false,
    val followUpEmail: Boolean = false,
    val followUpAskName: Boolean = false,
    val appMessengers: List<AppMessenger> = emptyList(),
    val inOperation: Boolean? = null,
    val nextOperatingAt: Long? = null,
) : ProfileEntity

@Serializable
data class Manager(
    val id: String,
    override val name: String?,
    override val avatarUrl: String? = null,
    val displayAsChannel: Boolean? = null,
    val operator: Boolean = false,
) : ProfileEntity

@Serializable
data class Bot(val id: String, override val name: String?, override val avatarUrl: String? = null) : ProfileEntity

/*
 * Hosts the lounge screens in a ViewPager driven by a navigation tab, and launches chat screens
 * either for an existing chat or for a new one. On creation and on every new intent,
 * handleOpenChat reads the intent extras and may launch a chat at once. The pager, tab, unread
 * badge and tab colour are then wired, with the user and colour bindings tied to this activity.
 * Chat screens are started with request code 21, and a result of 22 from them opens another new
 * chat. Closing only finishes the activity, and onPause reports MESSENGER_CLOSED once finishing is
 * under way.
 */
package io.channel.plugin.android.feature.lounge

import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityLoungeBinding
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.global.Action
import com.dordavel.channel.plugin.android.selector.UserSelector
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.feature.lounge.pager.LoungeScreenPagerAdapter
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.selector.ColorSelector

internal class LoungeActivity : BaseActivity<ChPluginActivityLoungeBinding>(), LoungeActivityDelegate {

    /**
     * Read from the "page" extra and forwarded into every chat intent this activity builds.
     */
    override val page: String?
        get() {
            return getString("page")
        }

    /**
     * One screen per LoungeScreenType value, in declaration order, so a pager position matches an
     * enum ordinal.
     */
    private val loungeScreenPagerAdapter = lazy {
        LoungeScreenPagerAdapter(LoungeScreenType.values().toList(), this)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        setOutTransition(Transition.SLIDE_FROM_BOTTOM)

        // 채팅방 열기 핸들링
        this.handleOpenChat(intent)

        binding.chPagerScreen.adapter = loungeScreenPagerAdapter.value
        binding.chPagerScreen.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Home takes the unthemed status bar and Chats and Settings take the themed one; a
            // position with no matching type leaves the colour as it is.
            override fun onPageSelected(position: Int) {
                when (LoungeScreenType.fromPosition(position)) {
                    LoungeScreenType.Home -> {
                        setThemedStatusBarColor(false)
                    }
                    LoungeScreenType.Chats, LoungeScreenType.Settings -> {
                        setThemedStatusBarColor(true)
                    }
                    else -> return
                }
            }
        })
        // Tab items use the same enum order as the adapter, so a selected tab position can be used
        // directly as the pager index.
        binding.chNavigationTab.setTabItems(LoungeScreenType.values().toList())
        binding.chNavigationTab.setOnTabPositionSelectedListener { position ->
            binding.chPagerScreen.currentItem = position
        }

        // NavigationTab Badge
        UserSelector.bindUser { user ->
            binding.chNavigationTab.showBadge(
                alertCount = user?.alert ?: 0,
                unreadCount = user?.unread ?: 0,
                type = LoungeScreenType.Chats
            )
        }.bind(this)

        // 색상
        ColorSelector.bindChannelTabColor(context) {
            binding.chNavigationTab.setSelectedTabIconColor(it)
        }.bind(this)

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a 22 result from a chat started here with code 21 triggers a new chat, opened
        // without animation.
        if (requestCode == 21 && resultCode == 22) {
            startNewChat(Transition.NONE)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing to open a chat screen is not finishing, so the closed event is sent only when
        // the activity is really going away.
        if (isFinishing) {
            Action.invoke(ActionType.MESSENGER_CLOSED)
        }
    }

    /**
     * A reused activity handles a new intent the same way creation does; a null intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // 채팅방 열기 핸들링
        intent?.let { handleOpenChat(it) }
    }

    override fun onCloseButtonClick() {
        // MESSENGER_CLOSED is sent from onPause once finish() takes effect.
        finish()
    }

    override fun startNewChat(transition: Transition) {
        startNewChat(transition, null)
    }

    /**
     * Only USER_CHAT launches a screen; any other content type is ignored.
     */
    override fun startChat(contentType: ChatContentType, chatId: String, transition: Transition) {
        when (contentType){
            ChatContentType.USER_CHAT -> {
                ChatUtils.createChatActivityIntent(this@LoungeActivity, page)
                    .putExtra("chatId", chatId)
                    .setTransition(transition)
                    .startActivityForResult(21)
            }
            else -> return
        }
    }

    override fun switchTab(type: LoungeScreenType) {
        binding.chNavigationTab.setPage(type.ordinal)
    }

    //#region Helpers
    private fun startNewChat(transition: Transition, presetMessage: String?) {
        // presetMessage is null when reached through the public startNewChat.
        ChatUtils.createChatActivityIntent(this@LoungeActivity, page)
            .putExtra("chatPresetMessage", presetMessage)
            .setTransition(transition)
            .startActivityForResult(21)
    }

    private fun handleOpenChat(intent: Intent) {
        val chatId = intent.getStringExtra("chatId")
        val presetMessage = intent.getStringExtra("chatPresetMessage")
        // Nothing happens unless the flag is true; a chatId takes precedence, so an intent
        // carrying both a chatId and a preset message opens that chat and drops the message.
        if (intent.getBooleanExtra("handleOpenChat", false)) {
            if (chatId != null) {
                startChat(ChatContentType.USER_CHAT, chatId, Transition.NONE)
            } else {
                startNewChat(Transition.NONE, presetMessage)
            }
        }
    }
    //#endregion
}

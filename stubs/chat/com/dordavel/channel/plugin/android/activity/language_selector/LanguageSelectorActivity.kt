// Stand-in for the bundled chat SDK's language picker: a tap sets the user's language.
package com.dordavel.channel.plugin.android.activity.language_selector

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.stub.ChatBackend

class LanguageSelectorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        ChatBackend.languages().forEach { language ->
            list.addView(TextView(this).apply {
                text = language.localizedName
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    ChatBackend.updateLanguage(language.code)
                    SettingsStore.get().language.set(language.code)
                    finish()
                }
            })
        }
        setContentView(list)
    }
}

/*
 * Draws one key/value row for the follow-up contact list in settings. Each property setter stores
 * the value and immediately writes it into the matching text view of the inflated binding. Setting
 * either property to null clears that text.
 */
package io.channel.plugin.android.feature.lounge.screens.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewFollowUpContactItemBinding
import io.channel.plugin.android.base.view.BaseView

class ChFollowUpContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): BaseView<ChViewFollowUpContactItemBinding>(context, attrs, defStyleAttrs) {

    var key: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryKey.text = value
        }

    var value: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryValue.text = value
        }

    /**
     * Inflates the layout and attaches it to this view, so the bound text views exist before
     * either setter runs.
     */
    override fun initBinding(): ChViewFollowUpContactItemBinding {
        return ChViewFollowUpContactItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
}

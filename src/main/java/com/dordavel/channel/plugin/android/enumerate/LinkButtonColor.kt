/*
 * Maps a free-form color name to one of a fixed set of link-button styles, each pairing a semantic
 * text color with a popup background selector resource. Callers resolve a name through fromString,
 * which returns the constant whose variant string matches, with Unknown as the fallback.
 */
package com.dordavel.channel.plugin.android.enumerate

import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.color.ColorSpec
import java.util.Locale

/**
 * colorVariant is the lowercase key that fromString compares against. It is private, so name
 * lookups go only through fromString.
 */
enum class LinkButtonColor(
    private val colorVariant: String? = null,
    val textColorSpec: ColorSpec,
    val popupBackgroundRes: Int,
) {
    Cobalt(
        colorVariant = "cobalt",
        textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_cobalt_normal),
        popupBackgroundRes = R.color.ch_link_button_popup_cobalt_background_selector,
    ),
    Green(
        colorVariant = "green",
        textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_green_normal),
        popupBackgroundRes = R.color.ch_link_button_popup_green_background_selector,
    ),
    Orange(
        colorVariant = "orange",
        textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_orange_normal),
        popupBackgroundRes = R.color.ch_link_button_popup_orange_background_selector,
    ),
    Red(
        colorVariant = "red",
        textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
        popupBackgroundRes = R.color.ch_link_button_popup_red_background_selector,
    ),
    Pink(
        colorVariant = "pink",
        textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_pink_normal),
        popupBackgroundRes = R.color.ch_link_button_popup_pink_background_selector,
    ),
    Purple(
        colorVariant = "purple",
        textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_purple_normal),
        popupBackgroundRes = R.color.ch_link_button_popup_purple_background_selector,
    ),
    Black(
        colorVariant = "black",
        textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark),
        popupBackgroundRes = R.color.ch_link_button_popup_black_background_selector,
    ),
    /**
     * Unknown keeps colorVariant at its null default, so it is the one constant that a null input
     * matches directly. It uses darker black text and the grey popup selector.
     */
    Unknown(
        textColorSpec = ColorSpec.Semantic(R.color.ch_txt_black_darker),
        popupBackgroundRes = R.color.ch_link_button_popup_grey_background_selector,
    );

    companion object {
        @JvmStatic
        fun fromString(value: String?): LinkButtonColor {
            // Input is lowercased with the default locale before comparing, so "Green" or "GREEN"
            // resolves to Green. An input such as "teal" matches nothing, firstOrNull yields null,
            // and that null is handed to orElse with Unknown.
            return values().firstOrNull { it.colorVariant == value?.lowercase(Locale.getDefault()) }.orElse(Unknown)
        }
    }
}

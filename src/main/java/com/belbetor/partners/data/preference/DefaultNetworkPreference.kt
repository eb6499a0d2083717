/*
 * Stores the access token, refresh token, mart id and a delivery flag in SharedPreferences, giving
 * a default when a key is absent. Every setter writes with commit, so the value is on disk before
 * the setter returns. clear() removes every key in this preferences file, including ones set
 * elsewhere.
 */
package com.belbetor.partners.data.preference

import android.content.SharedPreferences

import com.belbetor.partners.domain.preference.NetworkPreference

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultNetworkPreference @Inject constructor(
    private val preferences: SharedPreferences
) : NetworkPreference {
    override var token: String
        get() = preferences.getString("token", "") ?: ""
        set(value) {
            preferences.edit().putString("token", value).commit()
        }

    override var refreshToken: String
        get() = preferences.getString("refresh_token", "") ?: ""
        set(value) {
            preferences.edit().putString("refresh_token", value).commit()
        }

    /**
     * -1 comes back until a mart id has been stored.
     */
    override var martId: Int
        get() = preferences.getInt("mart_id", -1)
        set(value) {
            preferences.edit().putInt("mart_id", value).commit()
        }

    override var isDadaExpress: Boolean
        get() = preferences.getBoolean("is_dada_express", false)
        set(value) {
            preferences.edit().putBoolean("is_dada_express", value).commit()
        }

    override fun clear() {
        preferences.edit().clear().commit()
    }
}

/*
 * Supplies the app's single SharedPreferences as an EncryptedSharedPreferences file named
 * PARTNERS, and binds NetworkPreference to DefaultNetworkPreference. If creation throws
 * GeneralSecurityException, it deletes the Keystore master key and the preference file, then
 * creates both afresh. Stored values are lost in that case, but startup continues; a failure on
 * the second attempt propagates.
 */
package com.belbetor.partners.di

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.belbetor.partners.data.preference.DefaultNetworkPreference
import com.belbetor.partners.domain.preference.NetworkPreference

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.security.GeneralSecurityException
import java.security.KeyStore

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object SharedPreferenceModule {
    private const val APP_PREFERENCES_NAME = "PARTNERS"
    private const val DEBUG_APP_PREFERENCES_NAME = "PARTNERS_DEBUG"

    @Provides
    @Singleton
    fun provideAppPreferences(@ApplicationContext context: Context): SharedPreferences {
        val prefName = APP_PREFERENCES_NAME
        val sharedPref = try {
            createEncryptedSharedPreferences(prefName, context)
        } catch (e: GeneralSecurityException) {
            // Stored key or file is unusable: reset both and recreate
            deleteMasterKeyEntry()
            // The file has to be deleted as well, because its entries were encrypted under the
            // deleted key and a new key could not read them.
            deleteExistingPref(prefName, context)
            createEncryptedSharedPreferences(prefName, context)
        }
        return sharedPref
    }

    @Suppress("unused")
    @Module
    @InstallIn(SingletonComponent::class)
    interface Binder {
        @Singleton
        @Binds
        fun bindNetworkPreferences(networkPreference: DefaultNetworkPreference): NetworkPreference
    }

    private fun deleteExistingPref(prefName: String, context: Context) {
        context.deleteSharedPreferences(prefName)
    }

    private fun deleteMasterKeyEntry() {
        // The AndroidKeyStore instance must be loaded, here with a null parameter, before its
        // entries can be deleted.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
    }

    private fun createEncryptedSharedPreferences(
        prefName: String,
        context: Context
    ): SharedPreferences {
        // The master key is created or reused under the default alias. Key names use deterministic
        // AES256_SIV so lookups by name still work, and values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            context,
            prefName,
            MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}

/*
 * Hilt qualifier selecting the server-change SharedPreferences from UtilSharedPreferenceModule.
 */
package com.belbetor.partners.util.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PartnersChangeServerPreference

/*
 * Hilt qualifier selecting the SharedPreferences file named PARTNERS.
 */
package com.belbetor.partners.util.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PartnersPreference

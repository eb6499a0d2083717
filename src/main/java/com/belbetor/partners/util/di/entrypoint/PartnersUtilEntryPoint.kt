/*
 * Hilt entry point on the singleton component that hands out two differently qualified
 * SharedPreferences instances, so code outside injection can fetch them through EntryPoints.get.
 */
package com.belbetor.partners.util.di.entrypoint

import android.content.SharedPreferences
import com.belbetor.partners.util.di.PartnersChangeServerPreference
import com.belbetor.partners.util.di.PartnersPreference
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PartnersUtilEntryPoint {
    @PartnersChangeServerPreference
    fun getPartnersChangeServerPreference(): SharedPreferences
    @PartnersPreference
    fun getPartnersPreference(): SharedPreferences
}

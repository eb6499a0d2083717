/*
 * Room database holding only the search keyword table at schema version 1.
 */
package com.belbetor.partners.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.belbetor.partners.data.model.search.SearchKeyword

@Database(entities = [SearchKeyword::class], version = 1, exportSchema = false)
abstract class PartnersDatabase: RoomDatabase() {
    abstract fun partnersSearchKeywordDao(): PartnersSearchKeywordDao
}

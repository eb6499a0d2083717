/*
 * Room DAO for the partners_search_keyword table.
 */
package com.belbetor.partners.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetor.partners.data.model.search.SearchKeyword
import kotlinx.coroutines.flow.Flow

@Dao
interface PartnersSearchKeywordDao {
    /**
     * Lists keywords largest id first, emitting again after each table change.
     */
    @Query("SELECT * FROM partners_search_keyword ORDER BY id DESC")
    fun getSearchKeywords(): Flow<List<SearchKeyword>>

    /**
     * A row with the same primary key is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchKeyword(searchKeyword: SearchKeyword)

    /**
     * Deletes the row whose primary key matches.
     */
    @Delete
    suspend fun deleteSearchKeyword(searchKeyword: SearchKeyword)
}

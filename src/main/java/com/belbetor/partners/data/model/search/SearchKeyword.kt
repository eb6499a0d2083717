package com.belbetor.partners.data.model.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp defaults to the creation time in epoch milliseconds when none is given.
 */
@Entity(tableName = "partners_search_keyword")
data class SearchKeyword(
    @PrimaryKey val keyword: String,
    // Stored as the "id" column the DAO orders by: a keyword searched again moves to the top.
    @ColumnInfo(name = "id") val timestamp: Long = System.currentTimeMillis()
)

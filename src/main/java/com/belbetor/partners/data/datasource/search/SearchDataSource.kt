/*
 * Contract for reading, adding and removing saved search keywords, with reads delivered as a Flow
 * of whole lists.
 */
package com.belbetor.partners.data.datasource.search

import com.belbetor.partners.data.model.search.SearchKeyword
import kotlinx.coroutines.flow.Flow

interface SearchDataSource {
    fun getSearchKeywords(): Flow<List<SearchKeyword>>

    suspend fun insertSearchKeyword(searchKeyword: SearchKeyword)

    suspend fun deleteSearchKeyword(searchKeyword: SearchKeyword)
}

/*
 * Inserts, streams and deletes search keywords; only getSearchKeywords is non-suspending,
 * returning a Flow of the keyword list.
 */
package com.belbetor.partners.domain.repository.search

import com.belbetor.partners.domain.model.search.SearchKeywordEntity
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun insertSearchKeyword(searchKeyword: SearchKeywordEntity)

    fun getSearchKeywords(): Flow<List<SearchKeywordEntity>>

    suspend fun deleteSearchKeyword(searchKeyword: SearchKeywordEntity)
}

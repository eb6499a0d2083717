/*
 * Adapts SearchDataSource to the SearchRepository interface by converting keyword models in both
 * directions. Reads pass each element of every emitted list through toEntity, and writes pass the
 * entity through toData before delegating. The class keeps no state beyond the injected data
 * source.
 */
package com.belbetor.partners.data.repository.search

import com.belbetor.partners.data.datasource.search.SearchDataSource
import com.belbetor.partners.data.model.search.toData
import com.belbetor.partners.data.model.search.toEntity
import com.belbetor.partners.domain.model.search.SearchKeywordEntity
import com.belbetor.partners.domain.repository.search.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchRepositoryImpl @Inject constructor(private val searchDataSource: SearchDataSource) :
    SearchRepository {
    /**
     * The outer map runs on every emission of the source Flow, so the whole list is converted
     * again each time the source emits.
     */
    override fun getSearchKeywords(): Flow<List<SearchKeywordEntity>> =
        searchDataSource.getSearchKeywords().map { keywords ->
            keywords.map { it.toEntity() }
        }

    override suspend fun insertSearchKeyword(searchKeyword: SearchKeywordEntity) =
        searchDataSource.insertSearchKeyword(searchKeyword.toData())

    override suspend fun deleteSearchKeyword(searchKeyword: SearchKeywordEntity) =
        searchDataSource.deleteSearchKeyword(searchKeyword.toData())
}

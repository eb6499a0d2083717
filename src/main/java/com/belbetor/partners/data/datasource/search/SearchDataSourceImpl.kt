/*
 * Implements the search keyword source by forwarding each call to the Room DAO taken from the
 * injected database. Ordering and conflict rules therefore live entirely in that DAO.
 */
package com.belbetor.partners.data.datasource.search

import com.belbetor.partners.data.local.PartnersDatabase
import com.belbetor.partners.data.model.search.SearchKeyword
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SearchDataSourceImpl @Inject constructor(
    private val partnersDatabase: PartnersDatabase
): SearchDataSource {
    override fun getSearchKeywords(): Flow<List<SearchKeyword>> {
        // The DAO's Flow emits the whole list again after every change to the table.
        return partnersDatabase.partnersSearchKeywordDao().getSearchKeywords()
    }

    override suspend fun insertSearchKeyword(searchKeyword: SearchKeyword) {
        partnersDatabase.partnersSearchKeywordDao().insertSearchKeyword(searchKeyword)
    }

    override suspend fun deleteSearchKeyword(searchKeyword: SearchKeyword) {
        partnersDatabase.partnersSearchKeywordDao().deleteSearchKeyword(searchKeyword)
    }
}

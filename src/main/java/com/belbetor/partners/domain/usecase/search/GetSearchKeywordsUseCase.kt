/*
 * Provides the saved search keywords as a Flow of lists taken directly from the search repository.
 */
package com.belbetor.partners.domain.usecase.search

import com.belbetor.partners.domain.model.search.SearchKeywordEntity
import com.belbetor.partners.domain.repository.search.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSearchKeywordsUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) {
    /**
     * Unlike the other search use cases this is not suspend; only collecting the returned Flow
     * needs a coroutine.
     */
    operator fun invoke(): Flow<List<SearchKeywordEntity>> = searchRepository.getSearchKeywords()
}

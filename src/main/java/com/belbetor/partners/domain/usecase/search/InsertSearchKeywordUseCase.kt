/*
 * Saves one search keyword through the search repository, as an injectable use case called from a
 * coroutine.
 */
package com.belbetor.partners.domain.usecase.search

import com.belbetor.partners.domain.model.search.SearchKeywordEntity
import com.belbetor.partners.domain.repository.search.SearchRepository
import javax.inject.Inject

class InsertSearchKeywordUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) {
    /**
     * Returns whatever insertSearchKeyword returns; any handling of duplicate keywords is left to
     * the repository.
     */
    suspend operator fun invoke(keyword: SearchKeywordEntity) =
        searchRepository.insertSearchKeyword(keyword)
}

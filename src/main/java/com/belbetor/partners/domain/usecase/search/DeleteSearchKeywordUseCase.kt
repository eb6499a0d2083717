/*
 * Removes one saved search keyword through the search repository, as an injectable use case called
 * from a coroutine.
 */
package com.belbetor.partners.domain.usecase.search

import com.belbetor.partners.domain.model.search.SearchKeywordEntity
import com.belbetor.partners.domain.repository.search.SearchRepository
import javax.inject.Inject

class DeleteSearchKeywordUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) {
    /**
     * Passes the given entity on unchanged; the repository decides which stored keyword it
     * matches.
     */
    suspend operator fun invoke(keyword: SearchKeywordEntity) =
        searchRepository.deleteSearchKeyword(keyword)
}

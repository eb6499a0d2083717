/*
 * Search-screen view model built on Orbit MVI that keeps the typed keyword and the recent-keyword
 * list in SearchState and turns user actions into navigation side effects. The init block collects
 * the stored keywords into state, so saves and deletes reach the screen only through that flow. A
 * search first stores the keyword and then posts navigation.
 */
package com.belbetor.partners.presentation.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belbetor.partners.domain.model.search.SearchKeywordEntity
import com.belbetor.partners.domain.usecase.search.DeleteSearchKeywordUseCase
import com.belbetor.partners.domain.usecase.search.GetSearchKeywordsUseCase
import com.belbetor.partners.domain.usecase.search.InsertSearchKeywordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.stateIn
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val getSearchKeywordsUseCase: GetSearchKeywordsUseCase,
    private val insertSearchKeywordUseCase: InsertSearchKeywordUseCase,
    private val deleteSearchKeywordUseCase: DeleteSearchKeywordUseCase
) : ContainerHost<SearchState, SearchSideEffect>, ViewModel() {

    override val container: Container<SearchState, SearchSideEffect> =
        container<SearchState, SearchSideEffect>(SearchState())

    init {
        // This collection keeps running for the view model's lifetime, and each emitted list
        // replaces recentKeywords.
        intent {
            getSearchKeywordsUseCase()
                .stateIn(viewModelScope)
                .collect { list ->
                    reduce {
                        state.copy(recentKeywords = list)
                    }
                }
        }
    }

    /**
     * blockingIntent applies the edit right away, so fast typing is reduced in order.
     */
    fun onSearchKeywordChanged(searchKeyword: String) = blockingIntent {
        reduce {
            state.copy(searchKeyword = searchKeyword)
        }
    }

    fun initSearchKeyword(searchKeyword: String = ""): Job = intent {
        reduce {
            state.copy(searchKeyword = searchKeyword)
        }
    }

    fun onSearchButtonClicked(keywordItem: SearchKeywordEntity? = null): Job = intent {
        // Blank typed text such as "  " with no tapped item exits without saving or navigating.
        if (state.searchKeyword.isBlank() && keywordItem == null) {
            return@intent
        }
        // A tapped recent item is stored as given; otherwise a new entity wraps the typed text.
        val searchKeyword = keywordItem ?: SearchKeywordEntity(keyword = state.searchKeyword)

        // update list
        insertSearchKeywordUseCase(searchKeyword)

        // The navigation keyword follows the same choice as the saved entity.
        val keyword = keywordItem?.keyword ?: state.searchKeyword

        //go to OrderManagementScreen
        postSideEffect(SearchSideEffect.SearchToOrderManagementScreen(keyword))
    }

    fun onDeleteSearchKeywordClicked(searchKeyword: SearchKeywordEntity): Job = intent {
        // No reduce is needed here; the list refreshes through the flow collected in init.
        deleteSearchKeywordUseCase(searchKeyword)
    }

    fun onBackButtonClicked(): Job = intent {
        postSideEffect(SearchSideEffect.PopBackStack)
    }
}

package com.belbetor.partners.presentation.search;

import com.belbetor.partners.domain.usecase.search.DeleteSearchKeywordUseCase;
import com.belbetor.partners.domain.usecase.search.GetSearchKeywordsUseCase;
import com.belbetor.partners.domain.usecase.search.InsertSearchKeywordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SearchViewModel on each get(). It holds providers for the three keyword use cases
 * and resolves each one only at build time.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<GetSearchKeywordsUseCase> getSearchKeywordsUseCaseProvider;

  private final Provider<InsertSearchKeywordUseCase> insertSearchKeywordUseCaseProvider;

  private final Provider<DeleteSearchKeywordUseCase> deleteSearchKeywordUseCaseProvider;

  public SearchViewModel_Factory(Provider<GetSearchKeywordsUseCase> getSearchKeywordsUseCaseProvider,
      Provider<InsertSearchKeywordUseCase> insertSearchKeywordUseCaseProvider,
      Provider<DeleteSearchKeywordUseCase> deleteSearchKeywordUseCaseProvider) {
    this.getSearchKeywordsUseCaseProvider = getSearchKeywordsUseCaseProvider;
    this.insertSearchKeywordUseCaseProvider = insertSearchKeywordUseCaseProvider;
    this.deleteSearchKeywordUseCaseProvider = deleteSearchKeywordUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // The order must match the SearchViewModel constructor: get, insert, then delete use case. All
    // three share the same kind of type, so a swapped order here would still need matching types
    // to compile.
    return newInstance(getSearchKeywordsUseCaseProvider.get(), insertSearchKeywordUseCaseProvider.get(), deleteSearchKeywordUseCaseProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<GetSearchKeywordsUseCase> getSearchKeywordsUseCaseProvider,
      Provider<InsertSearchKeywordUseCase> insertSearchKeywordUseCaseProvider,
      Provider<DeleteSearchKeywordUseCase> deleteSearchKeywordUseCaseProvider) {
    return new SearchViewModel_Factory(getSearchKeywordsUseCaseProvider, insertSearchKeywordUseCaseProvider, deleteSearchKeywordUseCaseProvider);
  }

  /**
   * Builds the ViewModel directly from resolved use cases, bypassing the providers.
   */
  public static SearchViewModel newInstance(GetSearchKeywordsUseCase getSearchKeywordsUseCase,
      InsertSearchKeywordUseCase insertSearchKeywordUseCase,
      DeleteSearchKeywordUseCase deleteSearchKeywordUseCase) {
    return new SearchViewModel(getSearchKeywordsUseCase, insertSearchKeywordUseCase, deleteSearchKeywordUseCase);
  }
}

package com.belbetor.partners.domain.usecase.search;

import com.belbetor.partners.domain.repository.search.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies an InsertSearchKeywordUseCase around a SearchRepository from the provider and holds no
 * use case of its own.
 */
public final class InsertSearchKeywordUseCase_Factory implements Factory<InsertSearchKeywordUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public InsertSearchKeywordUseCase_Factory(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public InsertSearchKeywordUseCase get() {
    // Every call asks the provider and builds a new use case; any sharing comes from the
    // repository's scope.
    return newInstance(searchRepositoryProvider.get());
  }

  public static InsertSearchKeywordUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new InsertSearchKeywordUseCase_Factory(searchRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, skipping the provider.
   */
  public static InsertSearchKeywordUseCase newInstance(SearchRepository searchRepository) {
    return new InsertSearchKeywordUseCase(searchRepository);
  }
}

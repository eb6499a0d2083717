package com.belbetor.partners.domain.usecase.search;

import com.belbetor.partners.domain.repository.search.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a DeleteSearchKeywordUseCase around a SearchRepository from the provider and holds no
 * use case of its own.
 */
public final class DeleteSearchKeywordUseCase_Factory implements Factory<DeleteSearchKeywordUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public DeleteSearchKeywordUseCase_Factory(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public DeleteSearchKeywordUseCase get() {
    // Every call asks the provider and builds a new use case; any sharing comes from the
    // repository's scope.
    return newInstance(searchRepositoryProvider.get());
  }

  public static DeleteSearchKeywordUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new DeleteSearchKeywordUseCase_Factory(searchRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, skipping the provider.
   */
  public static DeleteSearchKeywordUseCase newInstance(SearchRepository searchRepository) {
    return new DeleteSearchKeywordUseCase(searchRepository);
  }
}

package com.belbetor.partners.domain.usecase.search;

import com.belbetor.partners.domain.repository.search.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a GetSearchKeywordsUseCase around a SearchRepository from the provider and holds no use
 * case of its own.
 */
public final class GetSearchKeywordsUseCase_Factory implements Factory<GetSearchKeywordsUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public GetSearchKeywordsUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public GetSearchKeywordsUseCase get() {
    // Every call asks the provider and builds a new use case; nothing is cached.
    return newInstance(searchRepositoryProvider.get());
  }

  public static GetSearchKeywordsUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new GetSearchKeywordsUseCase_Factory(searchRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, skipping the provider.
   */
  public static GetSearchKeywordsUseCase newInstance(SearchRepository searchRepository) {
    return new GetSearchKeywordsUseCase(searchRepository);
  }
}

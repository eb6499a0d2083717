package com.belbetor.partners.domain.usecase.order.notice;

import com.belbetor.partners.domain.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a GetToMartNoticesUseCase around an OrderRepository from the provider and keeps no
 * instance itself.
 */
public final class GetToMartNoticesUseCase_Factory implements Factory<GetToMartNoticesUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public GetToMartNoticesUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetToMartNoticesUseCase get() {
    // Every get() makes a new use case; whether the repository is shared depends on its binding.
    return newInstance(orderRepositoryProvider.get());
  }

  public static GetToMartNoticesUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new GetToMartNoticesUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, without going through a provider.
   */
  public static GetToMartNoticesUseCase newInstance(OrderRepository orderRepository) {
    return new GetToMartNoticesUseCase(orderRepository);
  }
}

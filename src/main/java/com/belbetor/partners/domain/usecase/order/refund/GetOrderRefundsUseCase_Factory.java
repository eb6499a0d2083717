package com.belbetor.partners.domain.usecase.order.refund;

import com.belbetor.partners.domain.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a GetOrderRefundsUseCase around an OrderRepository from the provider and keeps no
 * instance itself.
 */
public final class GetOrderRefundsUseCase_Factory implements Factory<GetOrderRefundsUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public GetOrderRefundsUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrderRefundsUseCase get() {
    // Every get() makes a new use case; whether the repository is shared depends on its binding.
    return newInstance(orderRepositoryProvider.get());
  }

  public static GetOrderRefundsUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new GetOrderRefundsUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, without going through a provider.
   */
  public static GetOrderRefundsUseCase newInstance(OrderRepository orderRepository) {
    return new GetOrderRefundsUseCase(orderRepository);
  }
}

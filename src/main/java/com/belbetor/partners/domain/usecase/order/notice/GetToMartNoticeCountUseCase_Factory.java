package com.belbetor.partners.domain.usecase.order.notice;

import com.belbetor.partners.domain.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a GetToMartNoticeCountUseCase around an OrderRepository from the provider; the factory
 * itself keeps no instance.
 */
public final class GetToMartNoticeCountUseCase_Factory implements Factory<GetToMartNoticeCountUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public GetToMartNoticeCountUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetToMartNoticeCountUseCase get() {
    // Each call asks the provider again and builds a new use case, so nothing is cached here.
    return newInstance(orderRepositoryProvider.get());
  }

  public static GetToMartNoticeCountUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new GetToMartNoticeCountUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, skipping the provider.
   */
  public static GetToMartNoticeCountUseCase newInstance(OrderRepository orderRepository) {
    return new GetToMartNoticeCountUseCase(orderRepository);
  }
}

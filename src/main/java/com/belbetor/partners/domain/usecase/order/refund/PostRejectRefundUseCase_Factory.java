package com.belbetor.partners.domain.usecase.order.refund;

import com.belbetor.partners.domain.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a PostRejectRefundUseCase around an OrderRepository from the provider and keeps no
 * instance itself.
 */
public final class PostRejectRefundUseCase_Factory implements Factory<PostRejectRefundUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public PostRejectRefundUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public PostRejectRefundUseCase get() {
    // Every get() makes a new use case; whether the repository is shared depends on its binding.
    return newInstance(orderRepositoryProvider.get());
  }

  public static PostRejectRefundUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PostRejectRefundUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, without going through a provider.
   */
  public static PostRejectRefundUseCase newInstance(OrderRepository orderRepository) {
    return new PostRejectRefundUseCase(orderRepository);
  }
}

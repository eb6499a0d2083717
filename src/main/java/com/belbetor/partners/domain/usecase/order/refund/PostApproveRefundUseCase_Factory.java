package com.belbetor.partners.domain.usecase.order.refund;

import com.belbetor.partners.domain.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a PostApproveRefundUseCase around an OrderRepository from the provider and keeps no
 * instance itself.
 */
public final class PostApproveRefundUseCase_Factory implements Factory<PostApproveRefundUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public PostApproveRefundUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public PostApproveRefundUseCase get() {
    // Every get() makes a new use case; whether the repository is shared depends on its binding.
    return newInstance(orderRepositoryProvider.get());
  }

  public static PostApproveRefundUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PostApproveRefundUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, without going through a provider.
   */
  public static PostApproveRefundUseCase newInstance(OrderRepository orderRepository) {
    return new PostApproveRefundUseCase(orderRepository);
  }
}

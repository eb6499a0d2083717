package com.belbetor.partners.domain.usecase.order.barcode;

import com.belbetor.partners.domain.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a PutBarcodeUseCase built around an OrderRepository taken from the provider, so the
 * repository's scope is decided by whoever binds it.
 */
public final class PutBarcodeUseCase_Factory implements Factory<PutBarcodeUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public PutBarcodeUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public PutBarcodeUseCase get() {
    // The provider is asked again on every call, so each get() returns a new use case.
    return newInstance(orderRepositoryProvider.get());
  }

  public static PutBarcodeUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PutBarcodeUseCase_Factory(orderRepositoryProvider);
  }

  /**
   * Direct construction with no provider, for callers that already hold a repository.
   */
  public static PutBarcodeUseCase newInstance(OrderRepository orderRepository) {
    return new PutBarcodeUseCase(orderRepository);
  }
}

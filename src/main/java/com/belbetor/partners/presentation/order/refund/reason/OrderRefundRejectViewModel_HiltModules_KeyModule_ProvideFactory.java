package com.belbetor.partners.presentation.order.refund.reason;

import dagger.internal.Factory;

/**
 * Stateless factory for the reject KeyModule flag, shared as one instance.
 */
public final class OrderRefundRejectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderRefundRejectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single holder instance rather than allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderRefundRejectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created lazily and thread-safely when first accessed.
   */
  private static final class InstanceHolder {
    private static final OrderRefundRejectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderRefundRejectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

package com.belbetor.partners.presentation.order.refund;

import dagger.internal.Factory;

/**
 * Stateless factory for the refund KeyModule flag. It is reused as a single shared instance.
 */
public final class OrderRefundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderRefundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out the shared holder instance; no new object is made per call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderRefundViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy, thread-safe singleton: INSTANCE is built on first access through class initialisation.
   */
  private static final class InstanceHolder {
    private static final OrderRefundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderRefundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

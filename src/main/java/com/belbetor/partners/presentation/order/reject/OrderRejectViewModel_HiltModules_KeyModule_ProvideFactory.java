package com.belbetor.partners.presentation.order.reject;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves every create() call.
 */
public final class OrderRejectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderRejectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderRejectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created lazily on first create() and safely published by class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final OrderRejectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderRejectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

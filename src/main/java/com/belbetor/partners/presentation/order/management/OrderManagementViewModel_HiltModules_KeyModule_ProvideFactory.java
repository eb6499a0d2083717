package com.belbetor.partners.presentation.order.management;

import dagger.internal.Factory;

/**
 * Stateless factory for the KeyModule flag. A single shared instance serves every caller.
 */
public final class OrderManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the lazily created holder instance instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom defers creating INSTANCE until create() first touches it, and class loading
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final OrderManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

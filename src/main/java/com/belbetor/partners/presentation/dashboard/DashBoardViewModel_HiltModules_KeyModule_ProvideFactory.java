package com.belbetor.partners.presentation.dashboard;

import dagger.internal.Factory;

/**
 * Provides the boolean from the key module as a boxed value, with one shared stateless instance.
 */
public final class DashBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DashBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time; the holder class is loaded lazily on first use and its
    // static initialization is thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashBoardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DashBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

package com.belbetor.partners.presentation.order.management;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the two Hilt modules that register OrderManagementViewModel. The private constructor
 * keeps this holder from being instantiated.
 */
public final class OrderManagementViewModel_HiltModules {
  private OrderManagementViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Puts the view model into the ViewModel map under its class key, so a view model factory can
     * look it up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderManagementViewModel.class)
    public abstract ViewModel binds(OrderManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Marks the class key as present. The value is always true; only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrderManagementViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

package com.belbetor.partners.presentation.order.reject;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder class only; the private constructor keeps it from being instantiated.
 */
public final class OrderRejectViewModel_HiltModules {
  private OrderRejectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the ViewModel into the ViewModel map under its class key, so the map lookup can create
     * it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderRejectViewModel.class)
    public abstract ViewModel binds(OrderRejectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key set entry only marks the class as present; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrderRejectViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

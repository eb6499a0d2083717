package com.belbetor.partners.presentation.order.refund;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the Hilt modules that register OrderRefundViewModel. The private constructor prevents
 * instances.
 */
public final class OrderRefundViewModel_HiltModules {
  private OrderRefundViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the view model into the ViewModel map under its class key, for lookup by class at
     * creation time.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderRefundViewModel.class)
    public abstract ViewModel binds(OrderRefundViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Records that OrderRefundViewModel has a key entry. The returned value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrderRefundViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

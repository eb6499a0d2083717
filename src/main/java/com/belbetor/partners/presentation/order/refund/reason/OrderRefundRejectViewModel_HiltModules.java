package com.belbetor.partners.presentation.order.refund.reason;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the Hilt modules for OrderRefundRejectViewModel. The private constructor blocks
 * instantiation.
 */
public final class OrderRefundRejectViewModel_HiltModules {
  private OrderRefundRejectViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Adds the view model to the ViewModel map under its class key, so it can be created when that
     * class is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderRefundRejectViewModel.class)
    public abstract ViewModel binds(OrderRefundRejectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The key's presence is what counts; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrderRefundRejectViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

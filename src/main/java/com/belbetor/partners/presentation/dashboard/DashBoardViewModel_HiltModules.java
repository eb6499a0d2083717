package com.belbetor.partners.presentation.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two modules that register DashBoardViewModel: one binds the instance into the
 * ViewModel map, the other marks its class key as present.
 */
public final class DashBoardViewModel_HiltModules {
  private DashBoardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * Puts the view model into a map keyed by its class; the lazy key delays loading the class
     * until the entry is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DashBoardViewModel.class)
    public abstract ViewModel binds(DashBoardViewModel vm);

    private BindsModule() {
    }
  }

  @Module
  public static final class KeyModule {
    /**
     * The value is always true; only the presence of the entry under this key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DashBoardViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}

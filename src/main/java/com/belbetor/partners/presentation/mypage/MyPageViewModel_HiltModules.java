package com.belbetor.partners.presentation.mypage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPageViewModel_HiltModules {
  private MyPageViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds MyPageViewModel into the ViewModel map under its class key.
    @Binds
    @IntoMap
    @LazyClassKey(MyPageViewModel.class)
    public abstract ViewModel binds(MyPageViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Records MyPageViewModel's class key; the boolean is only a presence marker.
    @Provides
    @IntoMap
    @LazyClassKey(MyPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

package com.belbetor.partners.util.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SharedPreferences from providePartnersPreference. Each get() calls the module
 * again, with no caching in this factory.
 */
public final class UtilSharedPreferenceModule_ProvidePartnersPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public UtilSharedPreferenceModule_ProvidePartnersPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePartnersPreference(contextProvider.get());
  }

  public static UtilSharedPreferenceModule_ProvidePartnersPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new UtilSharedPreferenceModule_ProvidePartnersPreferenceFactory(contextProvider);
  }

  /**
   * A null from the module fails here with an exception instead of being injected.
   */
  public static SharedPreferences providePartnersPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(UtilSharedPreferenceModule.INSTANCE.providePartnersPreference(context));
  }
}

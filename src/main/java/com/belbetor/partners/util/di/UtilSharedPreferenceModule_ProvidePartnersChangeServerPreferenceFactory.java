package com.belbetor.partners.util.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SharedPreferences from providePartnersChangeServerPreference. Nothing is cached
 * here, so each get() calls the module again.
 */
public final class UtilSharedPreferenceModule_ProvidePartnersChangeServerPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public UtilSharedPreferenceModule_ProvidePartnersChangeServerPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePartnersChangeServerPreference(contextProvider.get());
  }

  public static UtilSharedPreferenceModule_ProvidePartnersChangeServerPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new UtilSharedPreferenceModule_ProvidePartnersChangeServerPreferenceFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so injected SharedPreferences are
   * never null.
   */
  public static SharedPreferences providePartnersChangeServerPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(UtilSharedPreferenceModule.INSTANCE.providePartnersChangeServerPreference(context));
  }
}

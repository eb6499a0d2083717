package com.belbetor.partners.presentation.main;

import com.belbetor.partners.domain.preference.NetworkPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NetworkPreference> networkPreferenceProvider;

  public MainActivity_MembersInjector(Provider<NetworkPreference> networkPreferenceProvider) {
    this.networkPreferenceProvider = networkPreferenceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NetworkPreference> networkPreferenceProvider) {
    return new MainActivity_MembersInjector(networkPreferenceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Resolves the preference on every injection; whether instances are shared depends on how
    // NetworkPreference is scoped.
    injectNetworkPreference(instance, networkPreferenceProvider.get());
  }

  // Static so it can be called directly; the field must be non-private for this assignment.
  public static void injectNetworkPreference(MainActivity instance,
      NetworkPreference networkPreference) {
    instance.networkPreference = networkPreference;
  }
}

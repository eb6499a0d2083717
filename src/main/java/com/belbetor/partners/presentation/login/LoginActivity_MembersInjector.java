package com.belbetor.partners.presentation.login;

import com.belbetor.partners.domain.preference.NetworkPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<NetworkPreference> networkPreferenceProvider;

  public LoginActivity_MembersInjector(Provider<NetworkPreference> networkPreferenceProvider) {
    this.networkPreferenceProvider = networkPreferenceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<NetworkPreference> networkPreferenceProvider) {
    return new LoginActivity_MembersInjector(networkPreferenceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A fresh get() runs on each injection, so the scope of the NetworkPreference binding decides
    // whether activities share one instance.
    injectNetworkPreference(instance, networkPreferenceProvider.get());
  }

  // Static so other injectors can set this field without building a MembersInjector; the field
  // must stay non-private for the direct write to compile.
  public static void injectNetworkPreference(LoginActivity instance,
      NetworkPreference networkPreference) {
    instance.networkPreference = networkPreference;
  }
}

package com.belbetor.partners.presentation.login;

import com.belbetor.partners.domain.preference.NetworkPreference;
import com.belbetor.partners.domain.usecase.auth.PostLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<PostLoginUseCase> postLoginUseCaseProvider;

  private final Provider<NetworkPreference> networkPreferenceProvider;

  public LoginViewModel_Factory(Provider<PostLoginUseCase> postLoginUseCaseProvider,
      Provider<NetworkPreference> networkPreferenceProvider) {
    this.postLoginUseCaseProvider = postLoginUseCaseProvider;
    this.networkPreferenceProvider = networkPreferenceProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call yields a new view model and asks each provider again; the argument order must
    // match the LoginViewModel constructor.
    return newInstance(postLoginUseCaseProvider.get(), networkPreferenceProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<PostLoginUseCase> postLoginUseCaseProvider,
      Provider<NetworkPreference> networkPreferenceProvider) {
    return new LoginViewModel_Factory(postLoginUseCaseProvider, networkPreferenceProvider);
  }

  // Lets callers that already hold the dependencies build the view model without going through the
  // providers.
  public static LoginViewModel newInstance(PostLoginUseCase postLoginUseCase,
      NetworkPreference networkPreference) {
    return new LoginViewModel(postLoginUseCase, networkPreference);
  }
}

package com.belbetor.partners.presentation.order.reject;

import androidx.lifecycle.SavedStateHandle;

import com.belbetor.partners.domain.preference.NetworkPreference;
import com.belbetor.partners.domain.usecase.order.PostOrderRejectV2UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new OrderRejectViewModel each time get() runs. Providers are held rather than
 * instances, so each build pulls fresh dependencies, including the SavedStateHandle for that
 * ViewModel.
 */
public final class OrderRejectViewModel_Factory implements Factory<OrderRejectViewModel> {
  private final Provider<NetworkPreference> networkPreferenceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PostOrderRejectV2UseCase> postOrderRejectV2UseCaseProvider;

  public OrderRejectViewModel_Factory(Provider<NetworkPreference> networkPreferenceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostOrderRejectV2UseCase> postOrderRejectV2UseCaseProvider) {
    this.networkPreferenceProvider = networkPreferenceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postOrderRejectV2UseCaseProvider = postOrderRejectV2UseCaseProvider;
  }

  @Override
  public OrderRejectViewModel get() {
    // Argument order must match the OrderRejectViewModel constructor: network preference, saved
    // state, then the reject use case.
    return newInstance(networkPreferenceProvider.get(), savedStateHandleProvider.get(), postOrderRejectV2UseCaseProvider.get());
  }

  public static OrderRejectViewModel_Factory create(
      Provider<NetworkPreference> networkPreferenceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostOrderRejectV2UseCase> postOrderRejectV2UseCaseProvider) {
    return new OrderRejectViewModel_Factory(networkPreferenceProvider, savedStateHandleProvider, postOrderRejectV2UseCaseProvider);
  }

  /**
   * Static so callers holding instances can build the ViewModel without going through providers.
   */
  public static OrderRejectViewModel newInstance(NetworkPreference networkPreference,
      SavedStateHandle savedStateHandle, PostOrderRejectV2UseCase postOrderRejectV2UseCase) {
    return new OrderRejectViewModel(networkPreference, savedStateHandle, postOrderRejectV2UseCase);
  }
}

package com.belbetor.partners.presentation.order.refund.reason;

import androidx.lifecycle.SavedStateHandle;

import com.belbetor.partners.domain.preference.NetworkPreference;
import com.belbetor.partners.domain.usecase.order.refund.PostRejectRefundUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds one OrderRefundRejectViewModel per get() call. Note that the network preference comes
 * before the saved state here, unlike the refund factory.
 */
public final class OrderRefundRejectViewModel_Factory implements Factory<OrderRefundRejectViewModel> {
  private final Provider<NetworkPreference> networkPreferenceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PostRejectRefundUseCase> postRejectRefundUseCaseProvider;

  public OrderRefundRejectViewModel_Factory(
      Provider<NetworkPreference> networkPreferenceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRejectRefundUseCase> postRejectRefundUseCaseProvider) {
    this.networkPreferenceProvider = networkPreferenceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postRejectRefundUseCaseProvider = postRejectRefundUseCaseProvider;
  }

  @Override
  public OrderRefundRejectViewModel get() {
    // Providers are resolved in constructor order: network preference, saved state, then the
    // reject use case.
    return newInstance(networkPreferenceProvider.get(), savedStateHandleProvider.get(), postRejectRefundUseCaseProvider.get());
  }

  /**
   * Static entry point for the component wiring. It stores the three providers without resolving
   * them.
   */
  public static OrderRefundRejectViewModel_Factory create(
      Provider<NetworkPreference> networkPreferenceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRejectRefundUseCase> postRejectRefundUseCaseProvider) {
    return new OrderRefundRejectViewModel_Factory(networkPreferenceProvider, savedStateHandleProvider, postRejectRefundUseCaseProvider);
  }

  /**
   * Constructs the view model directly from resolved dependencies, in the same order as get().
   */
  public static OrderRefundRejectViewModel newInstance(NetworkPreference networkPreference,
      SavedStateHandle savedStateHandle, PostRejectRefundUseCase postRejectRefundUseCase) {
    return new OrderRefundRejectViewModel(networkPreference, savedStateHandle, postRejectRefundUseCase);
  }
}

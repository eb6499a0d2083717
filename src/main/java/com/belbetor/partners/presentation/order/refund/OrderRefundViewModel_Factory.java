package com.belbetor.partners.presentation.order.refund;

import androidx.lifecycle.SavedStateHandle;

import com.belbetor.partners.domain.preference.NetworkPreference;
import com.belbetor.partners.domain.usecase.order.refund.GetOrderRefundsUseCase;
import com.belbetor.partners.domain.usecase.order.refund.PostApproveRefundUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds one OrderRefundViewModel per get() call, passing a fresh SavedStateHandle from its
 * provider each time.
 */
public final class OrderRefundViewModel_Factory implements Factory<OrderRefundViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NetworkPreference> networkPreferenceProvider;

  private final Provider<GetOrderRefundsUseCase> getOrderRefundsUseCaseProvider;

  private final Provider<PostApproveRefundUseCase> postApproveRefundUseCaseProvider;

  public OrderRefundViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkPreference> networkPreferenceProvider,
      Provider<GetOrderRefundsUseCase> getOrderRefundsUseCaseProvider,
      Provider<PostApproveRefundUseCase> postApproveRefundUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkPreferenceProvider = networkPreferenceProvider;
    this.getOrderRefundsUseCaseProvider = getOrderRefundsUseCaseProvider;
    this.postApproveRefundUseCaseProvider = postApproveRefundUseCaseProvider;
  }

  @Override
  public OrderRefundViewModel get() {
    // Arguments go in the constructor's order: saved state, network preference, then the two
    // refund use cases. Changing the constructor requires matching changes here.
    return newInstance(savedStateHandleProvider.get(), networkPreferenceProvider.get(), getOrderRefundsUseCaseProvider.get(), postApproveRefundUseCaseProvider.get());
  }

  /**
   * Static entry point for the component wiring. It only wraps the four providers and resolves
   * nothing yet.
   */
  public static OrderRefundViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkPreference> networkPreferenceProvider,
      Provider<GetOrderRefundsUseCase> getOrderRefundsUseCaseProvider,
      Provider<PostApproveRefundUseCase> postApproveRefundUseCaseProvider) {
    return new OrderRefundViewModel_Factory(savedStateHandleProvider, networkPreferenceProvider, getOrderRefundsUseCaseProvider, postApproveRefundUseCaseProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies, in the same order that get()
   * uses.
   */
  public static OrderRefundViewModel newInstance(SavedStateHandle savedStateHandle,
      NetworkPreference networkPreference, GetOrderRefundsUseCase getOrderRefundsUseCase,
      PostApproveRefundUseCase postApproveRefundUseCase) {
    return new OrderRefundViewModel(savedStateHandle, networkPreference, getOrderRefundsUseCase, postApproveRefundUseCase);
  }
}

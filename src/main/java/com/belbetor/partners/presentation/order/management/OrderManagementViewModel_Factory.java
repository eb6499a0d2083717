package com.belbetor.partners.presentation.order.management;

import com.belbetor.partners.domain.preference.NetworkPreference;
import com.belbetor.partners.domain.usecase.order.GetOrdersAllCountUseCase;
import com.belbetor.partners.domain.usecase.order.GetOrdersStateCountUseCase;
import com.belbetor.partners.domain.usecase.order.GetOrdersUseCase;
import com.belbetor.partners.domain.usecase.order.PatchDeliveryTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds one OrderManagementViewModel per get() call. It holds only providers, so no dependency is
 * resolved until a view model is actually requested.
 */
public final class OrderManagementViewModel_Factory implements Factory<OrderManagementViewModel> {
  private final Provider<GetOrdersUseCase> getOrdersUseCaseProvider;

  private final Provider<GetOrdersStateCountUseCase> getOrdersStateCountUseCaseProvider;

  private final Provider<GetOrdersAllCountUseCase> getOrdersAllCountUseCaseProvider;

  private final Provider<PatchDeliveryTypeUseCase> patchDeliveryTypeUseCaseProvider;

  private final Provider<NetworkPreference> networkPreferenceProvider;

  public OrderManagementViewModel_Factory(
      Provider<GetOrdersUseCase> getOrdersUseCaseProvider,
      Provider<GetOrdersStateCountUseCase> getOrdersStateCountUseCaseProvider,
      Provider<GetOrdersAllCountUseCase> getOrdersAllCountUseCaseProvider,
      Provider<PatchDeliveryTypeUseCase> patchDeliveryTypeUseCaseProvider,
      Provider<NetworkPreference> networkPreferenceProvider) {
    this.getOrdersUseCaseProvider = getOrdersUseCaseProvider;
    this.getOrdersStateCountUseCaseProvider = getOrdersStateCountUseCaseProvider;
    this.getOrdersAllCountUseCaseProvider = getOrdersAllCountUseCaseProvider;
    this.patchDeliveryTypeUseCaseProvider = patchDeliveryTypeUseCaseProvider;
    this.networkPreferenceProvider = networkPreferenceProvider;
  }

  @Override
  public OrderManagementViewModel get() {
    // Each provider is asked once per call, in constructor parameter order. Reordering the
    // arguments here must match newInstance exactly, or the types will not line up.
    return newInstance(getOrdersUseCaseProvider.get(), getOrdersStateCountUseCaseProvider.get(), getOrdersAllCountUseCaseProvider.get(), patchDeliveryTypeUseCaseProvider.get(), networkPreferenceProvider.get());
  }

  /**
   * Static entry point used by the component wiring. It only stores the five providers and does no
   * lookups.
   */
  public static OrderManagementViewModel_Factory create(
      Provider<GetOrdersUseCase> getOrdersUseCaseProvider,
      Provider<GetOrdersStateCountUseCase> getOrdersStateCountUseCaseProvider,
      Provider<GetOrdersAllCountUseCase> getOrdersAllCountUseCaseProvider,
      Provider<PatchDeliveryTypeUseCase> patchDeliveryTypeUseCaseProvider,
      Provider<NetworkPreference> networkPreferenceProvider) {
    return new OrderManagementViewModel_Factory(getOrdersUseCaseProvider, getOrdersStateCountUseCaseProvider, getOrdersAllCountUseCaseProvider, patchDeliveryTypeUseCaseProvider, networkPreferenceProvider);
  }

  /**
   * Direct construction path that skips providers. It lets callers that already hold the use cases
   * build the view model with the same argument order as get().
   */
  public static OrderManagementViewModel newInstance(GetOrdersUseCase getOrdersUseCase,
      GetOrdersStateCountUseCase getOrdersStateCountUseCase,
      GetOrdersAllCountUseCase getOrdersAllCountUseCase,
      PatchDeliveryTypeUseCase patchDeliveryTypeUseCase, NetworkPreference networkPreference) {
    return new OrderManagementViewModel(getOrdersUseCase, getOrdersStateCountUseCase, getOrdersAllCountUseCase, patchDeliveryTypeUseCase, networkPreference);
  }
}

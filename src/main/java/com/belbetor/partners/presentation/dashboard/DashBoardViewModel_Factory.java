package com.belbetor.partners.presentation.dashboard;

import com.belbetor.partners.domain.preference.NetworkPreference;
import com.belbetor.partners.domain.usecase.GetDeliveryTypeUseCase;
import com.belbetor.partners.domain.usecase.mypage.GetMartInfoUseCase;
import com.belbetor.partners.domain.usecase.order.GetOrdersStateCountUseCase;
import com.belbetor.partners.domain.usecase.order.notice.GetToMartNoticeCountUseCase;
import com.belbetor.partners.domain.usecase.order.notice.GetToMartNoticesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DashBoardViewModel from six providers. The constructor, create and newInstance all take
 * them in the same order, so adding, removing or reordering a dependency means changing all three
 * together with the view model's constructor.
 */
public final class DashBoardViewModel_Factory implements Factory<DashBoardViewModel> {
  private final Provider<GetOrdersStateCountUseCase> getOrdersStateCountUseCaseProvider;

  private final Provider<GetToMartNoticeCountUseCase> getToMartNoticeCountUseCaseProvider;

  private final Provider<GetToMartNoticesUseCase> getToMartNoticesUseCaseProvider;

  private final Provider<GetDeliveryTypeUseCase> getDeliveryTypeUseCaseProvider;

  private final Provider<GetMartInfoUseCase> getMartInfoUseCaseProvider;

  private final Provider<NetworkPreference> networkPreferenceProvider;

  /**
   * Keeps only the providers; no dependency is fetched until get() runs, so building this factory
   * has no side effects.
   */
  public DashBoardViewModel_Factory(
      Provider<GetOrdersStateCountUseCase> getOrdersStateCountUseCaseProvider,
      Provider<GetToMartNoticeCountUseCase> getToMartNoticeCountUseCaseProvider,
      Provider<GetToMartNoticesUseCase> getToMartNoticesUseCaseProvider,
      Provider<GetDeliveryTypeUseCase> getDeliveryTypeUseCaseProvider,
      Provider<GetMartInfoUseCase> getMartInfoUseCaseProvider,
      Provider<NetworkPreference> networkPreferenceProvider) {
    this.getOrdersStateCountUseCaseProvider = getOrdersStateCountUseCaseProvider;
    this.getToMartNoticeCountUseCaseProvider = getToMartNoticeCountUseCaseProvider;
    this.getToMartNoticesUseCaseProvider = getToMartNoticesUseCaseProvider;
    this.getDeliveryTypeUseCaseProvider = getDeliveryTypeUseCaseProvider;
    this.getMartInfoUseCaseProvider = getMartInfoUseCaseProvider;
    this.networkPreferenceProvider = networkPreferenceProvider;
  }

  @Override
  public DashBoardViewModel get() {
    // All six providers are asked on every call, in the order of the constructor's parameters, so
    // each view model gets freshly provided use cases unless their bindings are scoped. If one
    // provider throws, the view model is not built.
    return newInstance(getOrdersStateCountUseCaseProvider.get(), getToMartNoticeCountUseCaseProvider.get(), getToMartNoticesUseCaseProvider.get(), getDeliveryTypeUseCaseProvider.get(), getMartInfoUseCaseProvider.get(), networkPreferenceProvider.get());
  }

  public static DashBoardViewModel_Factory create(
      Provider<GetOrdersStateCountUseCase> getOrdersStateCountUseCaseProvider,
      Provider<GetToMartNoticeCountUseCase> getToMartNoticeCountUseCaseProvider,
      Provider<GetToMartNoticesUseCase> getToMartNoticesUseCaseProvider,
      Provider<GetDeliveryTypeUseCase> getDeliveryTypeUseCaseProvider,
      Provider<GetMartInfoUseCase> getMartInfoUseCaseProvider,
      Provider<NetworkPreference> networkPreferenceProvider) {
    // Static entry point that only wraps the providers; it is equivalent to calling the
    // constructor.
    return new DashBoardViewModel_Factory(getOrdersStateCountUseCaseProvider, getToMartNoticeCountUseCaseProvider, getToMartNoticesUseCaseProvider, getDeliveryTypeUseCaseProvider, getMartInfoUseCaseProvider, networkPreferenceProvider);
  }

  public static DashBoardViewModel newInstance(GetOrdersStateCountUseCase getOrdersStateCountUseCase,
      GetToMartNoticeCountUseCase getToMartNoticeCountUseCase,
      GetToMartNoticesUseCase getToMartNoticesUseCase,
      GetDeliveryTypeUseCase getDeliveryTypeUseCase, GetMartInfoUseCase getMartInfoUseCase,
      NetworkPreference networkPreference) {
    // Takes ready dependencies and passes them positionally; several are different types, so a
    // swapped argument fails to compile rather than misbinding.
    return new DashBoardViewModel(getOrdersStateCountUseCase, getToMartNoticeCountUseCase, getToMartNoticesUseCase, getDeliveryTypeUseCase, getMartInfoUseCase, networkPreference);
  }
}

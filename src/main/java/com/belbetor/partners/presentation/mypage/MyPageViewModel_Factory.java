package com.belbetor.partners.presentation.mypage;

import com.belbetor.partners.domain.preference.NetworkPreference;
import com.belbetor.partners.domain.usecase.mypage.GetDeliveryGroupsUseCase;
import com.belbetor.partners.domain.usecase.mypage.GetMartInfoWithPosInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPageViewModel_Factory implements Factory<MyPageViewModel> {
  private final Provider<NetworkPreference> networkPreferenceProvider;

  private final Provider<GetMartInfoWithPosInfoUseCase> getMartInfoUseCaseProvider;

  private final Provider<GetDeliveryGroupsUseCase> getDeliveryGroupsUseCaseProvider;

  public MyPageViewModel_Factory(Provider<NetworkPreference> networkPreferenceProvider,
      Provider<GetMartInfoWithPosInfoUseCase> getMartInfoUseCaseProvider,
      Provider<GetDeliveryGroupsUseCase> getDeliveryGroupsUseCaseProvider) {
    this.networkPreferenceProvider = networkPreferenceProvider;
    this.getMartInfoUseCaseProvider = getMartInfoUseCaseProvider;
    this.getDeliveryGroupsUseCaseProvider = getDeliveryGroupsUseCaseProvider;
  }

  @Override
  public MyPageViewModel get() {
    // All three providers are queried on every call, and a new view model results each time. The
    // order must match the constructor: preference, mart info, delivery groups.
    return newInstance(networkPreferenceProvider.get(), getMartInfoUseCaseProvider.get(), getDeliveryGroupsUseCaseProvider.get());
  }

  // The getMartInfoUseCase parameter is typed GetMartInfoWithPosInfoUseCase; callers must supply
  // that type despite the shorter name.
  public static MyPageViewModel_Factory create(
      Provider<NetworkPreference> networkPreferenceProvider,
      Provider<GetMartInfoWithPosInfoUseCase> getMartInfoUseCaseProvider,
      Provider<GetDeliveryGroupsUseCase> getDeliveryGroupsUseCaseProvider) {
    return new MyPageViewModel_Factory(networkPreferenceProvider, getMartInfoUseCaseProvider, getDeliveryGroupsUseCaseProvider);
  }

  // Builds the view model directly from already-resolved dependencies.
  public static MyPageViewModel newInstance(NetworkPreference networkPreference,
      GetMartInfoWithPosInfoUseCase getMartInfoUseCase,
      GetDeliveryGroupsUseCase getDeliveryGroupsUseCase) {
    return new MyPageViewModel(networkPreference, getMartInfoUseCase, getDeliveryGroupsUseCase);
  }
}

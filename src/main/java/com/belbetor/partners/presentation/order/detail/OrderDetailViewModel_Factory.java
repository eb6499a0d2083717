package com.belbetor.partners.presentation.order.detail;

import com.belbetor.partners.domain.preference.NetworkPreference;
import com.belbetor.partners.domain.usecase.order.GetDetailOrderUseCase;
import com.belbetor.partners.domain.usecase.order.PatchAcceptOrderUseCase;
import com.belbetor.partners.domain.usecase.order.PatchDeliveryFinishUseCase;
import com.belbetor.partners.domain.usecase.order.PatchDeliveryStartUseCase;
import com.belbetor.partners.domain.usecase.order.PatchDeliveryTypeUseCase;
import com.belbetor.partners.domain.usecase.order.PostOrderPartRejectUseCase;
import com.belbetor.partners.domain.usecase.order.PostOrderRejectV2UseCase;
import com.belbetor.partners.domain.usecase.order.barcode.PutBarcodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  private final Provider<NetworkPreference> networkPreferenceProvider;

  private final Provider<GetDetailOrderUseCase> getDetailOrderUseCaseProvider;

  private final Provider<PatchAcceptOrderUseCase> patchAcceptOrderUseCaseProvider;

  private final Provider<PatchDeliveryStartUseCase> patchDeliveryStartUseCaseProvider;

  private final Provider<PatchDeliveryFinishUseCase> patchDeliveryFinishUseCaseProvider;

  private final Provider<PostOrderPartRejectUseCase> postOrderPartRejectUseCaseProvider;

  private final Provider<PatchDeliveryTypeUseCase> patchDeliveryTypeUseCaseProvider;

  private final Provider<PutBarcodeUseCase> putBarcodeUseCaseProvider;

  // This reject use case is the V2 one, distinct from the part-reject use case above; the two are
  // not interchangeable.
  private final Provider<PostOrderRejectV2UseCase> postOrderRejectV2UseCaseProvider;

  public OrderDetailViewModel_Factory(Provider<NetworkPreference> networkPreferenceProvider,
      Provider<GetDetailOrderUseCase> getDetailOrderUseCaseProvider,
      Provider<PatchAcceptOrderUseCase> patchAcceptOrderUseCaseProvider,
      Provider<PatchDeliveryStartUseCase> patchDeliveryStartUseCaseProvider,
      Provider<PatchDeliveryFinishUseCase> patchDeliveryFinishUseCaseProvider,
      Provider<PostOrderPartRejectUseCase> postOrderPartRejectUseCaseProvider,
      Provider<PatchDeliveryTypeUseCase> patchDeliveryTypeUseCaseProvider,
      Provider<PutBarcodeUseCase> putBarcodeUseCaseProvider,
      Provider<PostOrderRejectV2UseCase> postOrderRejectV2UseCaseProvider) {
    this.networkPreferenceProvider = networkPreferenceProvider;
    this.getDetailOrderUseCaseProvider = getDetailOrderUseCaseProvider;
    this.patchAcceptOrderUseCaseProvider = patchAcceptOrderUseCaseProvider;
    this.patchDeliveryStartUseCaseProvider = patchDeliveryStartUseCaseProvider;
    this.patchDeliveryFinishUseCaseProvider = patchDeliveryFinishUseCaseProvider;
    this.postOrderPartRejectUseCaseProvider = postOrderPartRejectUseCaseProvider;
    this.patchDeliveryTypeUseCaseProvider = patchDeliveryTypeUseCaseProvider;
    this.putBarcodeUseCaseProvider = putBarcodeUseCaseProvider;
    this.postOrderRejectV2UseCaseProvider = postOrderRejectV2UseCaseProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Each call resolves all nine providers and returns a new view model. The arguments are
    // positional, so their order must match the constructor exactly. Reordering two with the same
    // type would compile but swap behaviour; here every type is distinct, so a wrong order fails
    // to compile.
    return newInstance(networkPreferenceProvider.get(), getDetailOrderUseCaseProvider.get(), patchAcceptOrderUseCaseProvider.get(), patchDeliveryStartUseCaseProvider.get(), patchDeliveryFinishUseCaseProvider.get(), postOrderPartRejectUseCaseProvider.get(), patchDeliveryTypeUseCaseProvider.get(), putBarcodeUseCaseProvider.get(), postOrderRejectV2UseCaseProvider.get());
  }

  // Takes the providers in the same order as the constructor and newInstance; if one changes, the
  // others must change with it.
  public static OrderDetailViewModel_Factory create(
      Provider<NetworkPreference> networkPreferenceProvider,
      Provider<GetDetailOrderUseCase> getDetailOrderUseCaseProvider,
      Provider<PatchAcceptOrderUseCase> patchAcceptOrderUseCaseProvider,
      Provider<PatchDeliveryStartUseCase> patchDeliveryStartUseCaseProvider,
      Provider<PatchDeliveryFinishUseCase> patchDeliveryFinishUseCaseProvider,
      Provider<PostOrderPartRejectUseCase> postOrderPartRejectUseCaseProvider,
      Provider<PatchDeliveryTypeUseCase> patchDeliveryTypeUseCaseProvider,
      Provider<PutBarcodeUseCase> putBarcodeUseCaseProvider,
      Provider<PostOrderRejectV2UseCase> postOrderRejectV2UseCaseProvider) {
    return new OrderDetailViewModel_Factory(networkPreferenceProvider, getDetailOrderUseCaseProvider, patchAcceptOrderUseCaseProvider, patchDeliveryStartUseCaseProvider, patchDeliveryFinishUseCaseProvider, postOrderPartRejectUseCaseProvider, patchDeliveryTypeUseCaseProvider, putBarcodeUseCaseProvider, postOrderRejectV2UseCaseProvider);
  }

  // Builds the view model from already-resolved use cases, bypassing the providers.
  public static OrderDetailViewModel newInstance(NetworkPreference networkPreference,
      GetDetailOrderUseCase getDetailOrderUseCase,
      PatchAcceptOrderUseCase patchAcceptOrderUseCase,
      PatchDeliveryStartUseCase patchDeliveryStartUseCase,
      PatchDeliveryFinishUseCase patchDeliveryFinishUseCase,
      PostOrderPartRejectUseCase postOrderPartRejectUseCase,
      PatchDeliveryTypeUseCase patchDeliveryTypeUseCase, PutBarcodeUseCase putBarcodeUseCase,
      PostOrderRejectV2UseCase postOrderRejectV2UseCase) {
    return new OrderDetailViewModel(networkPreference, getDetailOrderUseCase, patchAcceptOrderUseCase, patchDeliveryStartUseCase, patchDeliveryFinishUseCase, postOrderPartRejectUseCase, patchDeliveryTypeUseCase, putBarcodeUseCase, postOrderRejectV2UseCase);
  }
}

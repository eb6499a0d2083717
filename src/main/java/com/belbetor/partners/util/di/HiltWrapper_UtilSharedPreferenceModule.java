package com.belbetor.partners.util.di;

/**
 * Wraps UtilSharedPreferenceModule through includes so its bindings join any component that
 * installs this wrapper.
 */
@dagger.Module(
    includes = {
        UtilSharedPreferenceModule.class
    }
)
public final class HiltWrapper_UtilSharedPreferenceModule {
}

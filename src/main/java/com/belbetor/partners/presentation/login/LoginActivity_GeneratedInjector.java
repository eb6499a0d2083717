package com.belbetor.partners.presentation.login;

/**
 * Implemented by the component, which calls this to fill the activity's injected fields once the
 * activity exists.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}

package com.belbetor.partners.presentation.main;

/**
 * Implemented by the component and called to fill MainActivity's injected fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

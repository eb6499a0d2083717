package com.belbetor.partners;

public interface PartnersApplication_GeneratedInjector {
  /**
   * Takes the application instance whose injected fields get filled from the singleton component.
   */
  void injectPartnersApplication(PartnersApplication partnersApplication);
}

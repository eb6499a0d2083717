package com.belbetor.partners;

/**
 * Carries no members; only the class and its name exist, so it must keep this exact name in this
 * package.
 */
public final class PartnersApplication_ComponentTreeDeps {
}

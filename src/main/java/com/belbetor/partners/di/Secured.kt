/*
 * Hilt qualifier, kept in class files, that separates same-typed bindings.
 */
package com.belbetor.partners.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Secured

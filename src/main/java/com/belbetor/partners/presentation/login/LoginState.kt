/*
 * Login form state; every field has a default, so LoginState() is the blank starting form.
 */
package com.belbetor.partners.presentation.login

data class LoginState(
    val id: String = "",
    val password: String = "",
    val currentPasswordMode: Boolean = true,
    val isLoginFailed: Boolean = false,
    val failedId: String = "",
    val failedPassword: String = "",
)

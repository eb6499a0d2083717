/*
 * Renders the login screen with Jetpack Compose and connects it to LoginViewModel through Orbit
 * MVI. LoginRoute collects the view model's state and its one-off side effects. It turns each side
 * effect into a navigation callback or a toast. It then hands the state and view-model method
 * references to the stateless LoginScreen. LoginScreen stacks a logo, the credential fields with
 * the login button, a divider, two inquiry buttons and a manual button in a scrolling column. The
 * fields show the values held in LoginState, so typed text appears only once that state reflects
 * it.
 */
package com.belbetor.partners.presentation.login

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belbetor.partners.design.R as DesignR
import com.belbetor.partners.design.common.PartnersBorderButton
import com.belbetor.partners.design.common.PartnersMainButton
import com.belbetor.partners.design.common.PartnersTextField
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray2
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.design.theme.red1
import com.belbetor.partners.string.R as StringR
import com.belbetor.partners.util.extension.noRippleClickable
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun LoginRoute(
    loginViewModel: LoginViewModel = hiltViewModel(),
    loginToMainActivity: () -> Unit = {},
    loginToWebViewActivity: (String) -> Unit = { },
    loginToCallActivity: () -> Unit = {}
) {
    // The context is read here, during composition, so the side-effect handler below can build the
    // toast outside composition.
    val context = LocalContext.current
    // Delegating with `by` means each new LoginState the view model emits recomposes this route
    // and everything below it with the new values.
    val state by loginViewModel.collectAsState()
    // Side effects are one-time events kept apart from state, so navigation or a toast fires once
    // per emission rather than on every recomposition; only the web-view branch carries data, the
    // url taken from the effect.
    loginViewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is LoginSideEffect.LoginToMainActivity -> loginToMainActivity()
            is LoginSideEffect.LoginToWebViewActivity -> loginToWebViewActivity(sideEffect.url)
            is LoginSideEffect.ToastNetworkError -> Toast.makeText(
                context,
                StringR.string.network_error_text,
                Toast.LENGTH_SHORT
            ).show()
            is LoginSideEffect.LoginToCallActivity -> loginToCallActivity()
        }
    }
    // Method references keep LoginScreen unaware of the view model, which is what lets the preview
    // call it with plain defaults.
    LoginScreen(
        loginViewState = state,
        onValueChangeId = loginViewModel::onIdChanged,
        onValueChangePassword = loginViewModel::onPasswordChanged,
        onClickLoginButton = loginViewModel::postLogin,
        onPasswordModeChanged = loginViewModel::onPasswordModeChanged,
        onEntryInquiryButtonClicked = loginViewModel::onEntryInquiryButtonClicked,
        onCallInquiryButtonClicked = loginViewModel::onCallInquiryButtonClicked,
        onManualDirectButtonClicked = loginViewModel::onManualDirectButtonClicked
    )
}

/**
 * Every parameter has a default, a fresh LoginState and no-op callbacks, so the screen can be
 * composed with no arguments.
 */
@Composable
fun LoginScreen(
    loginViewState: LoginState = LoginState(),
    onValueChangeId: (String) -> Unit = { },
    onValueChangePassword: (String) -> Unit = { },
    onClickLoginButton: () -> Unit = {},
    onPasswordModeChanged: () -> Unit = {},
    onEntryInquiryButtonClicked: () -> Unit = {},
    onCallInquiryButtonClicked: () -> Unit = {},
    onManualDirectButtonClicked: () -> Unit = {},
) {
    // The vertical scroll lets the content stay reachable when it is taller than the screen, for
    // example when the keyboard shrinks the visible area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to the start, so the logo overrides that with its own centre
        // alignment.
        Image(
            imageVector = ImageVector.vectorResource(id = DesignR.drawable.partners_logo),
            contentDescription = "Partners Logo",
            modifier = Modifier
                .padding(vertical = 60.dp)
                .align(Alignment.CenterHorizontally)
        )
        // Only these five inputs reach the field group; the inquiry and manual callbacks go to
        // their own button groups below.
        PartnersLoginField(
            loginViewState = loginViewState,
            onValueChangeId = onValueChangeId,
            onValueChangePassword = onValueChangePassword,
            onClickLoginButton = onClickLoginButton,
            onPasswordModeChanged = onPasswordModeChanged
        )
        Divider(
            modifier = Modifier.padding(vertical = 32.dp),
            thickness = 1.5.dp,
            color = gray2
        )
        // The callbacks are passed by position, so the entry inquiry comes first and the call
        // inquiry second, matching the parameter order.
        PartnersInquiryButtons(onEntryInquiryButtonClicked, onCallInquiryButtonClicked)
        Spacer(Modifier.height(8.dp))
        PartnersManualButtons(onManualDirectButtonClicked)
    }
}

@Composable
fun PartnersLoginField(
    loginViewState: LoginState,
    onValueChangeId: (String) -> Unit,
    onValueChangePassword: (String) -> Unit,
    onClickLoginButton: () -> Unit,
    onPasswordModeChanged: () -> Unit
) {
    // Both fields take isError from the same isLoginFailed flag, so after a failed login the id
    // and password fields are marked as errors together.
    PartnersTextField(
        modifier = Modifier.fillMaxWidth(),
        value = loginViewState.id,
        onValueChange = onValueChangeId,
        placeholderText = stringResource(StringR.string.id_input_placeholder_text),
        isError = loginViewState.isLoginFailed,
        maxLines = 1
    )
    Spacer(modifier = Modifier.height(8.dp))
    // currentPasswordMode drives both the field's password mode and the trailing icon: true shows
    // the eye icon, false the eye-off icon.
    PartnersTextField(
        modifier = Modifier.fillMaxWidth(),
        value = loginViewState.password,
        onValueChange = onValueChangePassword,
        placeholderText = stringResource(StringR.string.password_input_placeholder_text),
        passwordMode = loginViewState.currentPasswordMode,
        trailingIcon = {
            // Eye icon toggles whether the password is shown
            Icon(
                imageVector = ImageVector.vectorResource(id = if (loginViewState.currentPasswordMode) DesignR.drawable.ic_tabler_eye else DesignR.drawable.ic_tabler_eye_off),
                contentDescription = "password mode icon",
                modifier = Modifier.noRippleClickable { onPasswordModeChanged() },
                tint = gray4
            )
        },
        isError = loginViewState.isLoginFailed,
        maxLines = 1
    )
    // The spacer sits inside the condition so that no extra 8dp gap is left when the mismatch
    // message is hidden.
    if (loginViewState.isLoginFailed) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = StringR.string.id_password_not_match_text),
            color = red1,
            style = PartnersTypography.subtitle3
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
    // The button is enabled only when neither field is blank; an id of "abc" with a password of "
    // " fails isNotBlank, so the button stays disabled.
    PartnersMainButton(
        text = "로그인",
        enabled = loginViewState.id.isNotBlank() && loginViewState.password.isNotBlank()
    ) {
        onClickLoginButton()
    }
}

@Composable
fun PartnersInquiryButtons(onEntryInquiryButtonClicked: () -> Unit, onCallInquiryButtonClicked: () -> Unit) {
    // The two inquiry buttons share the same styling arguments and full width and are separated by
    // an 8dp spacer.
    PartnersBorderButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(StringR.string.enter_inquiry_text),
        false,
        false
    ) {
        onEntryInquiryButtonClicked()
    }
    Spacer(Modifier.height(8.dp))
    PartnersBorderButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(StringR.string.customer_center_text),
        false,
        false
    ) {
        onCallInquiryButtonClicked()
    }
}

@Composable
fun PartnersManualButtons(onManualDirectButtonClicked: () -> Unit) {
    // The manual button uses the same border-button style as the inquiry buttons and only forwards
    // its click.
    PartnersBorderButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(StringR.string.manual_direct_text),
        false,
        false
    ) {
        onManualDirectButtonClicked()
    }
}

@Preview
@Composable
fun LoginScreenPreview() {
    // The preview uses the default LoginState, so it shows that state's initial field values and
    // the no-op callbacks.
    LoginScreen(LoginState())
}

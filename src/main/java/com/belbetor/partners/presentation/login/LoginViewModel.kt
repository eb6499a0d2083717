/*
 * Drives the login screen with Orbit MVI: the input handlers keep id and password in LoginState,
 * postLogin sends them to the login use case, and the results come back either as reduced state or
 * as one-shot side effects for navigation and toasts. On success the tokens and martId are saved
 * to NetworkPreference before the navigation effect is posted. On failure, two error codes turn on
 * the failed flag and any other error shows a network toast.
 */
package com.belbetor.partners.presentation.login

import androidx.lifecycle.ViewModel
import com.belbetor.partners.domain.model.auth.PostLoginRequestEntity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.domain.usecase.auth.PostLoginUseCase
import com.belbetor.partners.util.channeltalk.ChannelTalkBootManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val postLoginUseCase: PostLoginUseCase,
    private val networkPreference: NetworkPreference
) : ViewModel(),
    ContainerHost<LoginState, LoginSideEffect> {

    /**
     * State starts from LoginState defaults, so id and password begin as whatever those defaults
     * are until the handlers write them.
     */
    override val container: Container<LoginState, LoginSideEffect> = container(LoginState())

    init {
        // Runs once for each view model instance, when the login screen's view model is created.
        ChannelTalkBootManager.loginScreenChannelTalkBoot()
    }

    fun postLogin(): Job = intent {
        postLoginUseCase.invoke(
            PostLoginRequestEntity(
                state.id,
                state.password
            )
        ).onSuccess {
            // Credentials are stored before LoginToMainActivity is posted, so they are already in
            // place when the navigation effect is handled.
            networkPreference.apply {
                token = it.token
                refreshToken = it.refreshToken
                martId = it.martId
            }
            postSideEffect(LoginSideEffect.LoginToMainActivity)
        }.onFailure { throwable ->
            // 에러 메시지의 첫 항목이 에러 코드
            when (throwable.message?.split(",")?.get(0)) {
                "ERR1001", "ERR1002" -> {
                    // Codes ERR1001 and ERR1002 keep the failed id and password and set isLoginFailed
                    // to true. The input handlers compare against these saved values to decide
                    // when to clear the flag.
                    reduce {
                        state.copy(
                            isLoginFailed = true,
                            failedId = state.id,
                            failedPassword = state.password
                        )
                    }
                }

                else -> {
                    // A null message, or a first comma-separated field other than the two codes
                    // (for example "X,detail" gives "X"), ends up here and leaves the state
                    // unchanged.
                    postSideEffect(LoginSideEffect.ToastNetworkError)
                    return@intent
                }
            }
        }
    }

    /**
     * blockingIntent applies the keystroke to state before the call returns, which keeps the text
     * field in step with typing.
     */
    fun onIdChanged(id: String) = blockingIntent {
        // 실패한 아이디와 다르게 입력되면 에러 표시 제거
        if (id != state.failedId) {
            // Only typing something different from the failed id clears isLoginFailed. Typing the same
            // failed id again keeps the error showing.
            reduce {
                state.copy(
                    id = id,
                    isLoginFailed = false
                )
            }
        }

        // This always runs, so the id is written whether or not the flag was cleared.
        reduce {
            state.copy(
                id = id
            )
        }
    }

    fun onPasswordChanged(password: String) = blockingIntent {
        // Same rule as the id: if failedPassword is "abc", typing "abc" keeps the flag and "abcd"
        // clears it.
        if (password != state.failedPassword) {
            reduce {
                state.copy(
                    password = password,
                    isLoginFailed = false
                )
            }
        }
        reduce {
            state.copy(password = password)
        }
    }

    fun onPasswordModeChanged(): Job = intent {
        reduce {
            // Flips visibility on each call, starting from the default mode.
            state.copy(currentPasswordMode = !state.currentPasswordMode)
        }
    }

    fun onEntryInquiryButtonClicked(): Job = intent {
        postSideEffect(LoginSideEffect.LoginToWebViewActivity("https://www.market.example/contactus"))
    }

    fun onCallInquiryButtonClicked(): Job = intent {
        postSideEffect(LoginSideEffect.LoginToCallActivity)
    }

    fun onManualDirectButtonClicked(): Job = intent {
        postSideEffect(LoginSideEffect.LoginToWebViewActivity("https://docs.channel.io/partners"))
    }
}

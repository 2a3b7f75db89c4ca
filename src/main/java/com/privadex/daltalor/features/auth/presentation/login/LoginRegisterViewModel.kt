/*
 * Backs the login and register screen. checkAuth asks the repo for a number's account status and
 * posts it, with the caller's registration intent, to checkAuthObserver; it shows loading only
 * when asked and clears it on success. The guest flag and userId pass straight through to the
 * repo's stores, and the two validators are pure checks.
 */
package com.privadex.daltalor.features.auth.presentation.login

import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.account.data.AccountRepo
import com.privadex.daltalor.features.account.presentation.ProfileInfoUiModel
import com.privadex.daltalor.features.auth.data.LoginRepo
import com.privadex.daltalor.features.auth.presentation.token.IGenerateNewTokenUseCase
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.ValidationUtils

/**
 * A view model for Login and register screen
 */

class LoginRegisterViewModel(
    val loginRepo: LoginRepo,
    val accountRepo: AccountRepo,
    val generateNewTokenUseCase: IGenerateNewTokenUseCase
) : BaseMviViewModel() {

    val checkAuthObserver = SingleLiveEvent<Pair<String, Boolean>>()
    val profileInfoObserver = SingleLiveEvent<ProfileInfoUiModel>()
    val registerErrorObserver = SingleLiveEvent<RegistrationValidationError>()

    /**
     * This is read from preferences on every access, so it is never cached.
     */
    val isGuest: Boolean get() = loginRepo.sharedPreferences.getBoolean("IS_GUEST_USER")

    /**
     * There is no backing field, so reads and writes go straight to the session service.
     */
    var userId: String
        get() = loginRepo.sessionService.userId
        set(value) { loginRepo.sessionService.userId = value }

    fun checkAuth(mobile: String, showLoading: Boolean, wantToRegister: Boolean) =
        apiCall { loginRepo.checkAuth(mobile) }
            .withErrorStrategy(ErrorStrategy.SCREEN)
            .onStart { if (showLoading) setLoading(true) }
            .onSuccess {
                checkAuthObserver.value = Pair(it.accountStatus, wantToRegister)
                setLoading(false)
            }
            .execute()

    fun validatePhoneNumber(text: String): Boolean {
        return when {
            text.isBlank() -> false
            // For example, "512345678" passes the prefix and length checks and then goes to
            // isValidPhone, while "0512345678" fails at the prefix.
            !text.startsWith("5") -> false
            text.length != 9 -> false
            !ValidationUtils.isValidPhone(text) -> false
            else -> true
        }
    }

    fun validateUserName(userName: String): Boolean {
        // Blank input is rejected first, and by the time first() is called the length is at least
        // 3. For example, "ab" fails on length, "3ali" fails on its leading digit, and "Ali"
        // passes.
        return !(userName.isBlank() || userName.length < 3 || userName.first().isDigit())
    }
}

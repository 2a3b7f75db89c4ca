/*
 * View model that keeps its repository public so IntroActivity can read and write preferences
 * through it.
 */
package com.privadex.daltalor.features.auth

import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.BaseRepo

class AuthViewModel(val mainRepo: BaseRepo) : BaseViewModel<BaseRepo>(mainRepo) {

}

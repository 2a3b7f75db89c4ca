/*
 * Exposes the onboarding repository publicly while passing it to the base view model.
 */
package com.privadex.daltalor.features.intro.onboarding

import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.intro.OnBoardingRepo

class OnBoardingViewModel(
    val onBoardingRepo: OnBoardingRepo
) : BaseViewModel<OnBoardingRepo>(onBoardingRepo) {

}

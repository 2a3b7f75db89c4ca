package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.collectLatest

// Forwards each privacy policy dialog state to the fragment's consent handling.
internal class PrivacyPolicyDialogObserver(private val fragment: HomeFragment) {
  /**
   * collectLatest cancels a still-running handler when a newer state arrives. This call suspends
   * while the flow keeps emitting.
   */
  public suspend operator fun invoke() {
    fragment.homeViewModel.showPrivacyPolicyDialog.collectLatest { show ->
      fragment.handlePrivacyAndOffersDialogConsent(show)
    }
  }
}

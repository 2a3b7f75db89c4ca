/*
 * Loads the referral token and cashback amount from the account repository and publishes them as
 * an InviteFriendUI through LiveData for the screen to observe.
 */
package com.privadex.daltalor.features.invite_friend

import androidx.lifecycle.MutableLiveData
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.account.data.AccountRepo
import com.privadex.daltalor.features.invite_friend.model.InviteFriendUI

class InviteFriendViewModel(private val accountRepo: AccountRepo) :
    BaseMviViewModel() {

    val invitationData = MutableLiveData<InviteFriendUI>()

    fun getInvitationData() {
        // A value that is already present means an earlier load succeeded, so later calls, such as
        // from a recreated fragment, skip the request.
        if (invitationData.value != null) return

        // A retry calls this method again. The guard lets it run because the value is set only on
        // success and stays null after a failed load.
        apiCall {
            accountRepo.getInvitationData()
        }.errorStrategy(ErrorStrategy.SCREEN).onStart {
            setLoading(true)
        }.onSuccess {
            invitationData.value = InviteFriendUI(
                referralCode = it.referralToken,
                cashbackAmount = it.cashbackAmount,
            )
            setLoading(false)
        }.onRetry { getInvitationData() }.execute()
    }
}

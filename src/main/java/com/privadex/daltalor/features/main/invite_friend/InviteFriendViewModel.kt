/*
 * Fetches invite-friend referral data once and exposes it as LiveData, collecting the repo's flow
 * in viewModelScope and toggling the white loader around it.
 */
package com.privadex.daltalor.features.main.invite_friend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.AccountRepo
import com.privadex.daltalor.features.main.invite_friend.model.InviteFriendUI
import com.privadex.daltalor.features.main.invite_friend.model.toInviteFriendUI
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class InviteFriendViewModel(private val accountRepo: AccountRepo) :
    BaseViewModel<AccountRepo>(accountRepo) {

    val invitationData = MutableLiveData<InviteFriendUI>()
        get() = field

    fun getInvitationData(){

        // Once a value is stored, later calls return without a request; a call made while the
        // first is still running starts another one.
        if (invitationData.value != null)
            return

        viewModelScope.launch {
            setIsWhiteLoading(true)
            // On an error only the loader is cleared.
            accountRepo.getInvitationData().catch {
                setIsWhiteLoading(false)
            }.collect {

                it?.toInviteFriendUI()?.let {
                    invitationData.value = it
                }

                setIsWhiteLoading(false)
            }
        }
    }
}

/*
 * Copies each field of a profile response into ProfileInfoUiModel one to one, storing the
 * response's birthday as birthdate.
 */
@file:JvmName("ProfileInfoUiModelKt")

package com.privadex.daltalor.features.main.account

import com.privadex.daltalor.data.models.responses.ProfileDataRemoteResponse

fun ProfileDataRemoteResponse.mapToProfileInfoUiModel() : ProfileInfoUiModel {
    return ProfileInfoUiModel(
            id = id,
            name = name,
            email = email,
            mobile = mobile,
            gender = gender,
            wallet = wallet,
            birthdate = birthday
    )
}

@file:JvmName("ProfileInfoUiModelKt")

package com.privadex.daltalor.features.account.presentation

import com.privadex.daltalor.data.models.responses.ProfileDataResponse

fun ProfileDataResponse.mapToProfileInfoUiModel(): ProfileInfoUiModel {
    return ProfileInfoUiModel(
        id = id,
        name = name,
        email = email,
        mobile = mobile,
        gender = gender,
        wallet = wallet.toDouble(),
        birthdate = birthday
    )
}

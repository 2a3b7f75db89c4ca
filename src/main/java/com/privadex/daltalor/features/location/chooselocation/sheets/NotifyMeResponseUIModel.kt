/*
 * Wraps an optional profile returned for a notify-me request; the nested profile class holds
 * identity, contact and wallet fields. Both classes compare and hash by content, and the outer
 * class delegates entirely to the profile's equals and hashCode.
 */
package com.privadex.daltalor.features.location.chooselocation.sheets

class NotifyMeResponseUIModel {
    var profile: ProfileResponseUiModel? = null

    class ProfileResponseUiModel {
        val id: String? = null
        val name: String? = null
        val email: String? = null
        val mobile: String? = null
        val gender: String? = null
        val birthday: String? = null
        val wallet = 0.0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileResponseUiModel) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (email != other.email) return false
            if (mobile != other.mobile) return false
            if (gender != other.gender) return false
            if (birthday != other.birthday) return false
            // compareTo is used instead of != so that NaN equals NaN and 0.0 differs from -0.0,
            // matching Double.hashCode, which hashes by bit pattern.
            if (wallet.compareTo(other.wallet) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            // id is nullable; Kotlin's hashCode extension on a nullable receiver returns 0 for
            // null, so this behaves like the ?: 0 fallbacks below.
            var result = id.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (mobile?.hashCode() ?: 0)
            result = 31 * result + (gender?.hashCode() ?: 0)
            result = 31 * result + (birthday?.hashCode() ?: 0)
            result = 31 * result + wallet.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProfileResponseUiModel(id=$id, name=$name, email=$email, mobile=$mobile, gender=$gender, birthday=$birthday, wallet=$wallet)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyMeResponseUIModel) return false

        if (profile != other.profile) return false

        return true
    }

    override fun hashCode(): Int {
        // A null profile hashes as 0 through the same nullable hashCode extension, matching
        // equals, where two null profiles are equal.
        var result = profile.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotifyMeResponseUIModel(profile=$profile)"
    }
}

/*
 * Holds a version number and a mandatory flag. equals, hashCode and toString are written out by
 * hand and use both fields.
 */
package com.privadex.daltalor.features.intro.splash

class AppVersionResponse(val version: Int, val isMandatory: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersionResponse) return false
        val that = other as AppVersionResponse?
        if (this.version != that!!.version) return false
        return if (this.isMandatory != that.isMandatory) false else true
    }

    override fun hashCode(): Int {
        var result = version
        // Combines the two fields. For example, version 3 with isMandatory true gives 31 * 3 +
        // 1231 = 1324.
        result = 31 * result + if (isMandatory) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "AppVersionResponse(version=$version, isMandatory=$isMandatory)"
    }
}

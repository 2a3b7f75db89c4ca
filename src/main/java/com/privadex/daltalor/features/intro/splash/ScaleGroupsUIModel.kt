/*
 * Holds a group of scale values, each a number with an optional display text. @Keep stops code
 * shrinking from removing or renaming these classes. The explicit equals, hashCode and toString in
 * the nested class replace the ones the data class would generate. The outer class's generated
 * equals compares scaleValuesList element by element through them.
 */
package com.privadex.daltalor.features.intro.splash

import androidx.annotation.Keep

@Keep
data class ScaleGroupsUIModel(
    var id: Int,
    var title: String?,
    var weightType: String,
    var scaleValuesList: List<ScaleValueResponse>
) {
    @Keep
    data class ScaleValueResponse(
        var value: Double,
        var displayValue: String?
    ) {
        /**
         * Compares value with Double.compare instead of ==. Two NaN values count as equal, and 0.0
         * and -0.0 count as different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScaleValueResponse) return false
            val that = other as ScaleValueResponse?
            if (java.lang.Double.compare(
                    that!!.value,
                    value
                ) != 0
            ) return false
            return if (displayValue != that.displayValue) false else true
        }

        /**
         * Matches equals by hashing the raw bits of value. It folds the 64 bits into 32 with an
         * XOR of the high and low halves, the same way Double.hashCode does, and then adds the
         * hash of displayValue.
         */
        override fun hashCode(): Int {
            var result: Int
            val temp: Long
            temp = java.lang.Double.doubleToLongBits(value)
            result = (temp xor (temp ushr 32)).toInt()
            result = 31 * result + if (displayValue != null) displayValue!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ScaleValueResponse(value=$value, displayValue=$displayValue)"
        }
    }
}

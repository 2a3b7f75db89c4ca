/*
 * Carries an out-of-stock product's id, two names and image with value semantics: equals compares
 * all four fields and hashCode folds the same fields, so equal instances hash alike.
 */
package com.privadex.daltalor.features.location.accesslocation.models

class OutOfStockProductResponseUiModel {
    val id = 0
    val nameAr: String? = null
    val nameEn: String? = null
    val image: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutOfStockProductResponseUiModel) return false

        if (id != other.id) return false
        if (nameAr != other.nameAr) return false
        if (nameEn != other.nameEn) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with id and multiplies by 31 before each string, counting null as 0; id 5
        // with all strings null gives 5·31·31·31 = 148955.
        var result = id
        result = 31 * result + (nameAr?.hashCode() ?: 0)
        result = 31 * result + (nameEn?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OutOfStockProductResponseUiModel(id=$id, nameAr=$nameAr, nameEn=$nameEn, image=$image)"
    }
}

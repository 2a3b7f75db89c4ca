/*
 * Fixed set of legal document sections the account features can refer to.
 */
package com.privadex.daltalor.features.account.domain

enum class LegalSections {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    VAT_REGISTRATION,
    RETURN_POLICY
}

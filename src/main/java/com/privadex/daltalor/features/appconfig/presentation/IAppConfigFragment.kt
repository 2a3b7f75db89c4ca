/*
 * Declares an empty marker interface with no members of its own.
 */
package com.privadex.daltalor.features.appconfig.presentation

interface IAppConfigFragment

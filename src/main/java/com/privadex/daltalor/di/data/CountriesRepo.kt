/*
 * Declares three empty types; CountriesListUseCase implements GetCountriesListUseCase.
 */
package com.privadex.daltalor.di.data

// Written from ReposModules, its only user: nothing calls a member.
class CountriesRepo

interface GetCountriesListUseCase

class CountriesListUseCase : GetCountriesListUseCase

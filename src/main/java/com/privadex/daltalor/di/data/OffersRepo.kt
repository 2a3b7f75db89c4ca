/*
 * Declares two empty pairs: OffersRepo implementing IOffersRepo, OffersListUseCase implementing
 * GetOffersListUseCase.
 */
package com.privadex.daltalor.di.data

// Written from ReposModules, its only user: nothing calls a member.
interface IOffersRepo

class OffersRepo : IOffersRepo

interface GetOffersListUseCase

class OffersListUseCase : GetOffersListUseCase

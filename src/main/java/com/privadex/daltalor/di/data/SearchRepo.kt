/*
 * Declares two empty pairs: SearchRepo implementing ISearchRepo, SearchListUseCase implementing
 * GetSearchListUseCase.
 */
package com.privadex.daltalor.di.data

// Written from ReposModules, its only user: nothing calls a member.
interface ISearchRepo

class SearchRepo : ISearchRepo

interface GetSearchListUseCase

class SearchListUseCase : GetSearchListUseCase

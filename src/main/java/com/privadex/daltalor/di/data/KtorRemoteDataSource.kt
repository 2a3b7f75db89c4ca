/*
 * Declares an empty interface and KtorRemoteDataSource, an empty class implementing it.
 */
package com.privadex.daltalor.di.data

// Written from DataSourceModule, its only user: nothing calls a member.
interface IKtorRemoteDataSource

class KtorRemoteDataSource : IKtorRemoteDataSource

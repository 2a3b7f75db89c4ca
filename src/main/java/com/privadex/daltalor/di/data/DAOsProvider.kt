package com.privadex.daltalor.di.data

import android.content.Context

// Written from DaosModule, its only user: the app has no Room database, so it holds only the context.
class DAOsProvider(val context: Context)

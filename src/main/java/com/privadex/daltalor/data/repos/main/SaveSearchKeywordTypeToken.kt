/*
 * Gson type token for Any, so saved-keyword replies parse untyped.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken

class SaveSearchKeywordTypeToken: TypeToken<Any>()

/*
 * Gson type token for Any, giving ProductViewCountResource an untyped parse.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken

class ProductViewCountTypeToken: TypeToken<Any>()

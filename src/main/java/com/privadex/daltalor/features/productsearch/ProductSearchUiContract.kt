/*
 * Declares an empty class with no members or parameters.
 */
package com.privadex.daltalor.features.productsearch

class ProductSearchUiContract

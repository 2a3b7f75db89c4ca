package com.privadex.daltalor.features.productsearch

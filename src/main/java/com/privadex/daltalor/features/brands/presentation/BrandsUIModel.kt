package com.privadex.daltalor.features.brands.presentation

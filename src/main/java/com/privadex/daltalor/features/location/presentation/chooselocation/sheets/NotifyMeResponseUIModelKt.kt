package com.privadex.daltalor.features.location.presentation.chooselocation.sheets

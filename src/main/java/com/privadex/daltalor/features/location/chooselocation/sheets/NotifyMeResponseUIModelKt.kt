package com.privadex.daltalor.features.location.chooselocation.sheets

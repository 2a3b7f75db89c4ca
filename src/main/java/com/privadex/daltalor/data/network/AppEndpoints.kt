package com.privadex.daltalor.data.network

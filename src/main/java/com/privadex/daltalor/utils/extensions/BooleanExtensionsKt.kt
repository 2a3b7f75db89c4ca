package com.privadex.daltalor.utils.extensions

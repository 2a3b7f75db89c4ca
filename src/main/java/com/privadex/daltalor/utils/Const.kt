package com.privadex.daltalor.utils

package com.privadex.daltalor.config

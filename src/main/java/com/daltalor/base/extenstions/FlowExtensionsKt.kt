package com.daltalor.base.extenstions

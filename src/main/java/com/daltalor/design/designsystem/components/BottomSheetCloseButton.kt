package com.daltalor.design.designsystem.components

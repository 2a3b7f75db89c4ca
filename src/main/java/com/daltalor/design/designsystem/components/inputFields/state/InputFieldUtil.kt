package com.daltalor.design.designsystem.components.inputFields.state

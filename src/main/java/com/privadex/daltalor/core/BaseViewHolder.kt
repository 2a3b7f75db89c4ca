package com.privadex.daltalor.core

import androidx.recyclerview.widget.RecyclerView

/**
 * Protected, so only subclasses can create instances.
 */
abstract class BaseViewHolder protected constructor() : RecyclerView.ViewHolder(null)

/*
 * Abstract RecyclerView view holder that only subclasses can construct.
 */
package com.privadex.daltalor.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

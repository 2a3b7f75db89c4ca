/*
 * Displays one category's questions as expandable rows, each with a question, an answer, a
 * separator and an arrow toggle. A row's open or closed state is read from the item's showAnswer
 * flag. Tapping a row flips that flag on the model object and rebinds just that row, so the
 * expansion state lives in the models and not in the view holders. Because getItemViewType returns
 * the position, each row has its own view type, and no holder is reused for a different position.
 */
package com.privadex.daltalor.features.faqquestions

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemFaqQuestionsBinding
import com.privadex.daltalor.utils.extensions.layoutInflater

class QuestionsAdapter: ListAdapter<QuestionsUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    /**
     * Each position is its own view type, so a list of 10 questions creates 10 separate holder
     * types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(val binding: ItemFaqQuestionsBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        currentItem?.let {
            val viewHolder = holder as ViewHolder
            viewHolder.binding.apply {
                tvQuestion?.text = currentItem.question
                tvAnswer?.text = currentItem.answer
                separator.run {
                    // The separator is hidden only when the list holds exactly one question; with
                    // 3 questions it shows on every row, including the last.
                    if (currentList.size !=1) visibility = View.VISIBLE else visibility = View.INVISIBLE
                }
                arrow.isChecked = it.showAnswer
                // Open rows show the answer with black question text; closed rows remove the
                // answer from the layout with GONE and use all_white text.
                if (it.showAnswer) {
                    tvAnswer?.visibility = View.VISIBLE
                    tvQuestion.setTextColor(
                            ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.black
                            )
                    )
                } else {
                    tvAnswer?.visibility = View.GONE
                    tvQuestion.setTextColor(
                            ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.all_white
                            )
                    )
                }
                // The listener is set again on every bind, so it always acts on the item bound
                // most recently.
                holder.itemView.setOnClickListener {
                    currentItem.showAnswer = !currentItem.showAnswer
                    // The position is looked up at click time through indexOf, because the
                    // position from bind time may be stale once the list changes.
                    notifyItemChanged(currentList.indexOf(currentItem))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is passed so layout params are resolved, but the view is not attached,
        // because RecyclerView adds it itself.
        val binding = ItemFaqQuestionsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    companion object {

        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<QuestionsUiModel>() {
            override fun areItemsTheSame(
                    oldItem: QuestionsUiModel,
                    newItem: QuestionsUiModel
            ): Boolean {
                // Identity is the question text, so editing a question's text counts as a removal
                // plus an insertion rather than an update.
                return oldItem.question == newItem.question
            }

            override fun areContentsTheSame(
                    oldItem: QuestionsUiModel,
                    newItem: QuestionsUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}

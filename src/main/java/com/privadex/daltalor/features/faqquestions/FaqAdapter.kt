/*
 * Shows FAQ categories as a list. Each row has a category title and its own nested list of
 * questions, driven by a QuestionsAdapter. Rows are matched by categoryId, and their contents are
 * compared with equals. Since every position has its own view type, a holder and its nested
 * adapter stay with one position.
 */
package com.privadex.daltalor.features.faqquestions

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemFaqsBinding
import com.privadex.daltalor.utils.extensions.layoutInflater

class FaqAdapter :
    ListAdapter<FaqQuestionsUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<FaqQuestionsUiModel>() {
            override fun areItemsTheSame(
                oldItem: FaqQuestionsUiModel,
                newItem: FaqQuestionsUiModel
            ): Boolean {
                // Two categories that share an id count as the same row, and DiffUtil then only
                // compares their contents.
                return oldItem.categoryId == newItem.categoryId
            }

            override fun areContentsTheSame(
                oldItem: FaqQuestionsUiModel,
                newItem: FaqQuestionsUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    // Every position gets its own view type, so holders are only reused for the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // This cast always works, because onCreateViewHolder only ever returns this
            // ViewHolder.
            holder as ViewHolder
            holder.binding.tvFaqName.text = item.categoryName
            // The nested adapter compares the new questions with the list it showed before and
            // only updates the rows that changed.
            holder.questionsAdapter.submitList(item.questionsList)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemFaqsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: ItemFaqsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The nested adapter is created the first time it is used, which happens in init when the
         * nested list is wired up.
         */
        val questionsAdapter by lazy { QuestionsAdapter() }

        init {
            binding.rvQuestions.apply {
                // Item animations on the nested list are turned off, so changes to the questions
                // redraw at once.
                itemAnimator = null
                itemAnimator?.changeDuration = 0
                adapter = this@ViewHolder.questionsAdapter
            }
        }
    }

}

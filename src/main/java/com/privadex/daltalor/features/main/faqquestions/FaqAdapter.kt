/*
 * Shows FAQ categories in a RecyclerView, with each row showing a category name above a nested
 * list of its questions. ListAdapter compares submitted lists with the callback below: rows with
 * the same categoryId count as the same item, and a row is re-bound when any of its fields differ.
 * Each row holder creates its own QuestionsAdapter once, keeps it across binds and passes it the
 * category's questionsList on every bind.
 */
package com.privadex.daltalor.features.main.faqquestions

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemFaqsBinding
import com.privadex.daltalor.utils.extensions.layoutInflater

class FaqAdapter :
    ListAdapter<FaqQuestionsUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<FaqQuestionsUiModel>() {

            override fun areContentsTheSame(
                oldItem: FaqQuestionsUiModel,
                newItem: FaqQuestionsUiModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: FaqQuestionsUiModel,
                newItem: FaqQuestionsUiModel,
            ): Boolean {
                // Identity is the category id, so two categories with equal ids but different
                // names are treated as one item whose content changed.
                return oldItem.categoryId == newItem.categoryId
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so a holder created for one
        // position is not recycled into another.
        return position
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder instances.
        getItem(position)?.let { (holder as ViewHolder).bindItem(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ItemFaqsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemFaqsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val questionsAdapter: QuestionsAdapter by lazy {
            QuestionsAdapter()
        }

        init {
            binding.rvQuestions.apply {
                itemAnimator = null
                itemAnimator?.changeDuration = 0
                adapter = questionsAdapter
            }
        }

        fun bindItem(faqQuestionsUiModel: FaqQuestionsUiModel) {
            binding.apply {
                tvFaqName.text = faqQuestionsUiModel.categoryName
                questionsAdapter.submitList(faqQuestionsUiModel.questionsList)
            }
        }
    }
}

/*
 * Shows FAQ questions in a RecyclerView list, where tapping a row expands its answer and collapses
 * the rest. The adapter keeps no expansion state of its own. Each QuestionsUiModel carries a
 * showAnswer flag, and bindItem draws the row from it. A tap builds a new list from those flags
 * and resubmits it, so DiffUtil rebinds only the rows that changed.
 */
package com.privadex.daltalor.features.main.faqquestions

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemFaqQuestionsBinding
import com.privadex.daltalor.utils.extensions.getLayoutInflater

class QuestionsAdapter :
    ListAdapter<QuestionsUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Returning the position gives every row its own view type, so a holder is only recycled for
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFaqQuestionsBinding.inflate(
            parent.getLayoutInflater(),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.run {
            (holder as ViewHolder).bindItem(this)
        }
    }

    companion object {

        val diffUtilItemCallback = object : DiffUtil.ItemCallback<QuestionsUiModel>() {
            override fun areItemsTheSame(
                oldItem: QuestionsUiModel,
                newItem: QuestionsUiModel
            ): Boolean {
                // Rows are matched by question text, so two questions with the same text count as
                // one item to DiffUtil.
                return oldItem.question == newItem.question
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: QuestionsUiModel,
                newItem: QuestionsUiModel
            ): Boolean {
                // Data class equality includes showAnswer, so a toggled row compares as changed
                // and is rebound.
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(
        private val binding: ItemFaqQuestionsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(questionsUiModel: QuestionsUiModel) {
            binding.tvQuestion.text = questionsUiModel.question
            val answer = questionsUiModel.answer
            binding.tvAnswer.text = answer

            // The separator is hidden only when the list holds a single question; INVISIBLE still
            // keeps its space in the layout.
            if (currentList.size != 1) {
                binding.separator.visibility = View.VISIBLE
            } else {
                binding.separator.visibility = View.INVISIBLE
            }

            binding.arrow.isChecked = questionsUiModel.showAnswer
            if (questionsUiModel.showAnswer) {
                binding.tvAnswer.visibility = View.VISIBLE
                with(binding.tvQuestion) {
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.blue))
                }
            } else {
                binding.tvAnswer.visibility = View.GONE
                with(binding.tvQuestion) {
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                }
            }

            // Toggle the tapped question and collapse all the others
            itemView.setOnClickListener {
                // Example: with three questions and the second one open, tapping the first opens
                // it and closes the second and third. Tapping a question that is already open
                // closes it.
                val mutableQuestionUiModelList = currentList.map {
                    if (it.question == questionsUiModel.question) {
                        it.copy(showAnswer = !it.showAnswer)
                    } else {
                        it.copy(showAnswer = false)
                    }
                }
                // currentList itself is never changed; the new list of copies is diffed against
                // it.
                submitList(mutableQuestionUiModelList)
            }
        }
    }
}

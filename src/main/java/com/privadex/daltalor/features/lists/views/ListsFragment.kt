/*
 * Shows the user's lists in a RecyclerView with an empty-state panel, wiring the toolbar and both
 * add-list buttons to the add/edit sheet. The view model drives the screen: loading state goes to
 * the base loader, list state toggles between the recycler and the empty panel, and side effects
 * show error toasts or scroll the list. After the subscriptions are set up, LoadLists is
 * dispatched. The sheet's fragment result is read back, and its title is forwarded to the view
 * model as an AddNewList action.
 */
package com.privadex.daltalor.features.lists.views

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener

import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentListsBinding
import com.privadex.daltalor.features.lists.adapters.ListsAdapter
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.main.MainActivity

import es.dmoral.toasty.Toasty

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ListsFragment : BaseFragment<FragmentListsBinding, ListsViewModel>() {
    override fun inflate(inflater: LayoutInflater): FragmentListsBinding =
        FragmentListsBinding.inflate(inflater)

    override val viewModel: ListsViewModel by viewModel()
    /**
     * Created lazily and kept by the fragment, so it outlives each view; tapping an item opens
     * listProductsFragment with that item under "list_model".
     */
    private val listProductsAdapter: ListsAdapter by lazy { ListsAdapter { navigator.navigateWithAnimation(R.id.listProductsFragment, bundleOf("list_model" to it)) } }

    override fun onDestroyView() {
        // Cleared before super so the RecyclerView no longer references the fragment-scoped
        // adapter after the view is destroyed.
        binding?.rvLists?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()

        // A safe cast, so under any other host activity the action bar calls below do nothing.
        val mainActivity = activity as? MainActivity

        mainActivity?.setSupportActionBar(binding?.toolbarLists?.toolbar)
        binding?.toolbarLists?.appbarLayout?.setBackgroundColor(resources.getColor(R.color.background, null))
        binding?.toolbarLists?.toolbar?.setBackgroundColor(resources.getColor(R.color.background, null))
        binding?.toolbarLists?.tvTitle?.visibility = View.VISIBLE
        binding?.toolbarLists?.ivSearch?.visibility = View.INVISIBLE
        binding?.toolbarLists?.tvTitle?.text = getString(R.string.lists)

        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Passing null makes the action bar use the theme's default up indicator.
        mainActivity?.supportActionBar?.setHomeAsUpIndicator(null)

        binding?.emptyLists?.image?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.help))
        binding?.toolbarLists?.tvSecondTitle?.text = getString(R.string.addlist)
        binding?.emptyLists?.tvTitle?.text = getString(R.string.youdonthaveanylists)
        binding?.emptyLists?.tvMsg?.text = getString(R.string.youcanaddlists)
        binding?.emptyLists?.btNavigate?.text = getString(R.string.addnewlist)
        binding?.emptyLists?.btNavigate?.setOnClickListener {
            // The empty-state button and the toolbar action open the same sheet with the same
            // argument.
            navigator.navigateToDirection(
                ListsFragmentDirections.actionListsFragmentToAddEditListSheet(""),
                null)
        }

        binding?.toolbarLists?.tvSecondTitle?.setOnClickListener {
            navigator.navigateToDirection(
                ListsFragmentDirections.actionListsFragmentToAddEditListSheet(""),
                null)
        }

        // With no item animator, list updates appear without change animations.
        binding?.rvLists?.setItemAnimator(null)
        binding?.rvLists?.itemAnimator?.changeDuration = 0
        binding?.rvLists?.adapter = listProductsAdapter

        viewModel.subscribeState(this, ListsUiState::isLoading) { isLoading ->
            viewModel.setLoading(isLoading)
        }

        // A null list is handled like an empty one: the empty panel shows and the toolbar add
        // action hides, leaving the panel button as the add entry.
        viewModel.subscribeState(this, ListsUiState::lists) { lists ->
            if (!lists.isNullOrEmpty()) {
                binding?.emptyLists?.layoutEmpty?.visibility = View.GONE
                binding?.rvLists?.visibility = View.VISIBLE
                listProductsAdapter.submitList(lists)
                binding?.toolbarLists?.tvSecondTitle?.visibility = View.VISIBLE
            } else {
                binding?.emptyLists?.layoutEmpty?.visibility = View.VISIBLE
                binding?.rvLists?.visibility = View.GONE
                binding?.toolbarLists?.tvSecondTitle?.visibility = View.GONE
            }
        }

        viewModel.collectSideEffects(this) { effect ->
            when (effect) {
                is ListsUiEffect.ShowError -> 
                    Toasty.error(requireContext(), effect.messageResId).show()
                is ListsUiEffect.ScrollToPosition -> {
                    val position = effect.position
                    Timber.d("Added new list")
                    // Posting queues the scroll on the view's message queue so it runs after the
                    // current work, such as a layout pass.
                    binding?.rvLists?.post { binding?.rvLists?.smoothScrollToPosition(position) }
                }
            }
        }

        viewModel.onAction(this, ListsUiAction.LoadLists)

        // The key must match the one the add/edit sheet uses when it sets its result.
        setFragmentResultListener("add_edit_list_result") { _, bundle ->
            // The typed getter is only available from API 33
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("list", ListsUIModel::class.java)
            } else {
                // The safe cast yields null if "list" holds some other Parcelable type.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("list") as? ListsUIModel
            }
            // Nothing is dispatched when the result or its title is null, and only the title
            // reaches the view model.
            result?.title?.let { title ->
                viewModel.onAction(this, ListsUiAction.AddNewList(title))
            }
        }
    }
}

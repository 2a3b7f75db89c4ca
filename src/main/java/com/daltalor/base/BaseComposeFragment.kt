/*
 * Gives fragments a shared Compose host. onCreateView inflates a binding whose root view hides the
 * soft keyboard when tapped. onViewCreated fills that root with the subclass's FragmentContent
 * inside AppTheme, and onDestroyView drops the binding. onViewCreated needs onCreateView to have
 * set the binding first.
 */
package com.daltalor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import com.daltalor.base.databinding.FragmentComposeViewBinding
import com.daltalor.design.designsystem.theme.AppTheme

import kotlinx.coroutines.flow.Flow

abstract class BaseComposeFragment : Fragment() {

    private var _binding: FragmentComposeViewBinding? = null

    @Composable
    fun <T : ViewSideEffect> Flow<T>.CollectSideEffect(
        onEach: (T) -> Unit,
    ) {
        // Keyed on Unit, the collection starts once when this composable enters composition and
        // stops when it leaves, and recompositions do not restart it.
        LaunchedEffect(Unit) {
            this@CollectSideEffect.collect { onEach(it) }
        }
    }

    @Composable
    abstract fun FragmentContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentComposeViewBinding.inflate(inflater)
        // Tapping the root view hides the soft keyboard
        _binding!!.rootView.setOnClickListener { clickedView ->
            requireContext().getSystemService(InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(clickedView.windowToken, 0)
        }
        return _binding?.rootView
    }

    override fun onDestroyView() {
        // Cleared so the binding is not held after the view is destroyed, and any later _binding!!
        // access would throw.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding!!.rootView.apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                AppTheme {
                    FragmentContent()
                }
            }
        }
    }
}

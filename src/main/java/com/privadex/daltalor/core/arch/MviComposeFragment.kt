package com.privadex.daltalor.core.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.daltalor.design.designsystem.theme.AppTheme

/**
 * Fragment that hosts a Jetpack Compose UI without a ViewModel.
 *
 * Subclasses only need to implement [FragmentContent]; everything else is handled.
 */
abstract class MviComposeFragment : Fragment() {

    /**
     * Final so subclasses cannot replace the ComposeView and must supply UI through
     * FragmentContent.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposal follows the fragment's view lifecycle, not the fragment's, so the composition
        // is rebuilt with each new view, for example on return from the back stack.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AppTheme {
                FragmentContent()
            }
        }
    }

    /**
     * Compose body for this fragment.
     *
     * [AppTheme] is already applied by the hosting ComposeView.
     */
    @Composable
    abstract fun FragmentContent()
}

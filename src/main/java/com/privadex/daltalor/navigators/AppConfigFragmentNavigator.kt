package com.privadex.daltalor.navigators

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.privadex.daltalor.R
import com.privadex.daltalor.features.auth.IntroActivity
import com.privadex.daltalor.utils.findNavControllerSafely
import com.daltalor.features.settings.app_config.AppConfigFragment
import com.daltalor.features.settings.app_config.IAppConfigFragment

class AppConfigFragmentNavigator : IAppConfigFragment {

    override fun navigateUp(fragment: AppConfigFragment) {
        fragment.findNavControllerSafely(R.id.appConfigFragment)?.navigateUp()
    }

    override fun restartApp(fragment: AppConfigFragment) {

        // Get the context to restart the entire app
        val ctx: Context = fragment.requireActivity()

        // Create an Intent to start IntroActivity in a new task, clearing all existing activities
        val mStartActivity = Intent(ctx.applicationContext, IntroActivity::class.java).apply {
            // CLEAR_TASK clears every activity in the existing task before launch; NEW_TASK
            // starts it in a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // Posting defers the launch to a later main-thread message, so restartApp returns first.
        Handler(Looper.getMainLooper()).post {
            ctx.startActivity(mStartActivity)
        }
    }

}

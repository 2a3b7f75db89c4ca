/*
 * Starts up the app process by bringing up each SDK the rest of the code relies on, in one fixed
 * order inside onCreate. Koin is started before anything reads an injected value, so the lazy
 * fields and the remote-config lookup find a ready graph. Two process lifecycle observers run side
 * by side: an inline one keeps wasInBackground in step with foreground and background moves, and
 * an AppLifecycleObserver is added later. A default uncaught-exception handler sends each crash
 * through the crash agent and, in release builds, ends the process.
 */
package com.privadex.daltalor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.oaid.AdjustOaid
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import com.moengage.core.MoEngage
import com.moengage.core.config.NotificationConfig
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.privadex.daltalor.core.delegates.AppLifecycleObserver
import com.privadex.daltalor.domain.interactors.IGetSyncedLanguageUseCase
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.daltalor.logging.CrashlyticsAgent
import com.daltalor.logging.LoggerManager
import com.daltalor.util.localization.LocaleManager
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import kotlin.system.exitProcess
import timber.log.Timber

class DaltalorApp : MultiDexApplication() {
    /**
     * Starts false, so it reads as foreground until the first process onStop sets it.
     */
    var wasInBackground = false
    /**
     * Koin resolves these on first access, not at construction, which is why they can be declared
     * before startKoin runs; the crash handler and the language lambda read them only after Koin
     * is started.
     */
    private val crashlyticsAgent by inject<CrashlyticsAgent>()
    private val loggerManager by inject<LoggerManager>()
    private val getSyncedLanguageUseCase by inject<IGetSyncedLanguageUseCase>()

    companion object {
        // Set first after super.onCreate so later code in the process reads this instance; reading
        // it before then throws UninitializedPropertyAccessException.
        lateinit var application: DaltalorApp
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        FirebaseApp.initializeApp(this)

        // The guard means an earlier initialization is kept; the locale passed is the device
        // default at startup.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, getString(R.string.gmaps_api_key), Locale.getDefault())
        }
        createNotificationChannels()


        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // App moved to foreground
                wasInBackground=false
                Timber.e("App_STATUS==in foreground")
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                // App moved to background
                wasInBackground=true
                Timber.e("App_STATUS==in background")
            }
        })
        // Must run before any by-inject property or KoinComponent lookup is read; release builds
        // log nothing from Koin, debug builds log errors only.
        startKoin {
            androidLogger(if (com.privadex.daltalor.BuildConfig.DEBUG) Level.ERROR else Level.NONE)
            androidContext(this@DaltalorApp)
            modules(coreModules)
        }

        LinkedHashSet<Class<*>>().add(IntroActivity::class.java)
        // A failed MoEngage setup is swallowed so the rest of startup still runs.
        try {
            MoEngage.Builder(this)
                .configureNotificationMetaData(NotificationConfig())
                .build().also {
                    MoEngage.initialise(it)
                }


        }catch ( e: Exception){
            // MoEngage initialisation failures are ignored
        }
        // The safe call skips app-status tracking when there is no default MoEngage instance.
        SdkInstanceManager.defaultInstance?.let {
            CoreInstanceProvider.getControllerForInstance(it).trackAppStatus(application)
        }

        //Adjust
        val environment = if ("true".equals("true", ignoreCase = true)) {
            // The condition compares a literal with itself, so this production branch is always
            // the one taken.
            AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            AdjustConfig.ENVIRONMENT_SANDBOX
        }
        val config = AdjustConfig(
            application, "ADJUST_APP_TOKEN", environment
        )
        AdjustOaid.readOaid(applicationContext)
        Adjust.initSdk(config)


        //Sentry
        SentryAndroid.init(this) { options ->
            options.dsn = BuildConfig.SENTRY_DNS
            options.release = BuildConfig.VERSION_NAME
            options.enableTracing = true
            options.tracesSampleRate = 1.0
            options.profilesSampleRate = 1.0
            // Keeps about one error event in five, while tracing and profiling sample every event
            // at 1.0.
            options.sampleRate = 0.2
            options.isDebug = BuildConfig.DEBUG
            options.setDiagnosticLevel(SentryLevel.ERROR)
            // Checked in order and ignoring case, so a flavor such as "devBox" matches "dev" first
            // and gets DEBUG.
            if (BuildConfig.FLAVOR.contains("dev", true)) {
                options.environment = "DEBUG"
            }else if (BuildConfig.FLAVOR.contains("box", true)) {
                options.environment = "TEST"
            }else{
                options.environment = "PROD"
            }
            if (!BuildConfig.DEBUG) {
                options.isEnabled = true
                options.isAnrEnabled = true
                options.isEnableAutoSessionTracking = true
            } else {
                options.isEnabled = false
                options.isAnrEnabled = false
                options.isEnableAutoSessionTracking = false
            }
            if (options.isAnrEnabled && options.isDebug) {
                options.anrTimeoutIntervalMillis = TimeUnit.SECONDS.toMillis(60L)
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        // Replaces the process-wide handler; in debug builds the lambda just returns after
        // reporting, without ending the process.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            crashlyticsAgent.logException(throwable)
            crashlyticsAgent.submitReport()
            if (BuildConfig.DEBUG.not()) {
                notifyAndExit()
            }
        }

        //Clarity
        val remoteConfig = object : KoinComponent {
            val remoteConfig: FirebaseRemoteConfig by inject()
        }
       if (remoteConfig.remoteConfig.getBoolean("clarity_enabled")) {
           val config = ClarityConfig("CLARITY_PROJECT_ID", logLevel = LogLevel.None)
           Clarity.initialize(this, config)
       }

        //Language
        LocaleManager.setCurrentLanguageProvider { getSyncedLanguageUseCase() }

        AndroidThreeTen.init(this)

    }

    /**
     * Runs on every start; re-creating a channel with an existing id does not reset an importance
     * the user has changed.
     */
    private fun createNotificationChannels() {
        // Notification channels exist only from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    // The crash was logged and submitted: end the process.
    private fun notifyAndExit() {
        // killProcess ends the process at once, so exitProcess(10) only runs if the kill has not
        // yet taken effect.
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(10)
    }
}

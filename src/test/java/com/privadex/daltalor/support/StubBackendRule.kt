// Test support: starts the stub backend (stubs/backend BackendServer) and points the app at it via SetApiConfigUseCase
package com.privadex.daltalor.support

import com.daltalor.preferences.session.SessionService
import com.facebook.internal.FacebookInitProvider
import com.privadex.daltalor.backend.BackendServer
import com.privadex.daltalor.features.appconfig.domain.SetApiConfigUseCase
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * `@get:Rule val backend = StubBackendRule()` in a Robolectric test: the Application (and Koin) already exist when
 * the rule runs, so the host is set before the test launches an activity; its screens are closed and Koin is stopped after the test.
 */
class StubBackendRule : ExternalResource() {
    /**
     * Set in before(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var server: BackendServer
    private val screens = mutableListOf<AutoCloseable>()

    /** Closes [screen] when the test ends, so its view models stop before the next test's app starts. */
    fun <T : AutoCloseable> closeAtEnd(screen: T): T = screen.also { screens += it }

    override fun before() {
        // Installed before anything below touches the app's encrypted preferences.
        FakeAndroidKeyStore.install()
        // A device creates the manifest's content providers at start; Robolectric does not. The Facebook one initializes its SDK.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // A new server per test, with fresh seed data, on ports the system picks.
        server = BackendServer().start()
        StubBackend.pointAppAt(server.host)
    }

    override fun after() {
        // Screens close first, while the server and Koin still exist; stopKoin comes last so the
        // next test's Application can start Koin again.
        screens.forEach { it.close() }
        server.stop()
        stopKoin()
    }
}

object StubBackend {
    /** One server per JVM for the start command; tests use StubBackendRule. */
    val shared: BackendServer by lazy { BackendServer().start() }

    /** Stores ApiConfig(host, "$host/api/buyer/v1/", "$host/api/v1/oauth/token") through the app's own use case. */
    fun pointAppAt(host: String) = runBlocking {
        // runBlocking waits until the config is stored, so the host is set before the test
        // launches anything.
        SetApiConfigUseCase(GlobalContext.get().get<SessionService>())(host)
    }
}

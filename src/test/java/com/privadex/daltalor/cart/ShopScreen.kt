// Test helper: signs a seeded customer in (the session OTP login stores) and drives the MainActivity the login opens.
package com.privadex.daltalor.cart

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.privadex.daltalor.R
import com.privadex.daltalor.backend.s
import com.privadex.daltalor.auth.IntroScreen
import com.privadex.daltalor.features.auth.data.VerificationRepo
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.support.StubBackendRule
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class ShopScreen(
    private val backend: StubBackendRule,
    private val compose: AndroidComposeTestRule<ActivityScenarioRule<IntroActivity>, IntroActivity>,
) {
    lateinit var activity: MainActivity
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Once the splash has gone on to the welcome screen: the session the backend issues on OTP login, stored as VerificationViewModel does. */
    fun signIn(phone: String = "500000001") {
        val intro = IntroScreen(compose)
        val repo = GlobalContext.get().get<VerificationRepo>()
        // The splash pops its screen off the shared navigator when it goes on, so MainActivity starts after that.
        intro.at(R.id.loginWelcomeFragment)
        val customer = backend.server.customers.first { it.mobile == "0$phone" }
        backend.server.accessTokens["a$phone"] = customer.id
        backend.server.refreshTokens["r$phone"] = customer.id
        repo.saveSession(accessToken = "a$phone", userMobile = "0$phone", refreshToken = "r$phone")
        repo.sharedPreferences.saveBoolean("IS_GUEST_USER", false)
        repo.sharedPreferences.saveBoolean("IS_NOTIFY_USER", false)
        scenario = backend.closeAtEnd(ActivityScenario.launch<MainActivity>(Intent(intro.activity, MainActivity::class.java)))
        scenario.onActivity { activity = it }
    }

    /** As the system does on a turn: the activity is built anew from its saved state. */
    fun recreate() { scenario.recreate().onActivity { activity = it } }

    /** Puts [lines] in the customer's cart on the backend, signs in, runs [onHome] on home, opens the cart tab and taps checkout. */
    fun openCartAndCheckOut(vararg lines: Pair<Int, Double>, onHome: () -> Unit = {}) {
        backend.server.customers.first { it.mobile == "0500000001" }.cart.putAll(lines)
        signIn()
        // As a user who waits for the home screen: its address load stores the default address that checkout checks.
        val cartRepo = GlobalContext.get().get<CartRepo>()
        waitUntil { cartRepo.getDefaultAddress().isNotEmpty() && cartRepo.checkIfInRegion() }
        onHome()
        tab(R.id.cartFragment)
        at(R.id.cartFragment)
        val name = backend.server.products[lines.first().first]!!.s("name_ar")!!
        waitUntil { texts().any { it.contains(name) } }
        view<View>(R.id.bt_check_out).performClick()
    }

    /** Scheduled checkout: picks tomorrow's first slot, runs [beforeConfirm] on the checkout screen, confirms. */
    fun pickSlotAndConfirm(beforeConfirm: () -> Unit = {}) {
        // The seeded store delivers on demand, which checkout starts with: scheduled is chosen there.
        at(R.id.checkoutFragment)
        orderType(R.string.scheduled)
        pickSlot()
        waitUntil { view<View>(R.id.bt_confirm_order).isEnabled }
        beforeConfirm()
        view<View>(R.id.bt_confirm_order).performClick()
    }

    /** Taps the order type card named [name] (home's or checkout's order-type section). */
    fun orderType(name: Int) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(activity.getString(name)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(activity.getString(name)).onFirst().performClick()
    }

    /** On the delivery time screen: tomorrow's first slot, saved, back on the checkout screen. */
    fun pickSlot() {
        at(R.id.deliveryTimeFragment)
        row(R.id.rv_days, 1).performClick()
        // The day list is re-submitted (diffed off the main thread) before its times can be picked.
        waitUntil { (view<RecyclerView>(R.id.rv_days).adapter as ListAdapter<*, *>).currentList[1].toString().contains("isSelected=true") }
        row(R.id.rv_time, 0).performClick()
        waitUntil { view<View>(R.id.bt_save_delivery_time).isEnabled }
        view<View>(R.id.bt_save_delivery_time).performClick()
        at(R.id.checkoutFragment)
    }

    fun row(list: Int, position: Int): View {
        waitUntil { fragment()?.view?.findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(position) != null }
        return view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on ${fragment()?.javaClass?.simpleName}: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Waits until [destination] is current and its fragment is the top one, with its view. */
    fun at(destination: Int) = waitUntil {
        val d = activity.navigator.navController?.currentDestination
        val name = (d as? FragmentNavigator.Destination)?.className ?: (d as? DialogFragmentNavigator.Destination)?.className
        d?.id == destination && fragment()?.javaClass?.name == name && fragment()?.view != null
    }

    fun fragment(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.navController)
        ?.childFragmentManager?.fragments?.lastOrNull()

    fun <T : View> view(id: Int): T = fragment()!!.requireView().findViewById(id)

    fun tab(id: Int) = activity.findViewById<View>(id).performClick()

    /** Clicks the first shown view whose text is [text] (or its nearest clickable parent). */
    fun click(text: String) {
        waitUntil { texts().contains(text) }
        var v: View? = shown(fragment()!!.requireView()).first { (it as? TextView)?.text?.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    fun texts(): List<String> = fragment()?.view?.let { root -> shown(root).mapNotNull { (it as? TextView)?.text?.toString() } }.orEmpty()

    private fun shown(view: View): List<View> =
        if (!view.isShown) emptyList() else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
}

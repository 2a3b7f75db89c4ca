/*
 * Base ViewModel for screens built as a state, action and side-effect loop, with state and side
 * effects kept in an MviDelegateHandler and loading and error reporting passed on to delegates
 * resolved from Koin. Screens call onAction, which puts the action on the handler's channel. A
 * coroutine started in init takes actions off that channel one at a time and in order, and hands
 * each to handleActions. Subclasses override handleActions and change state through updateState,
 * while screens read state through the subscribe functions or the state property. Koin must hold
 * the delegates, the use case and the navigator before construction, because the fields resolve
 * them immediately.
 */
package com.privadex.daltalor.core.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.delegates.LoadingDelegate
import com.privadex.daltalor.core.error.ErrorHandlerDelegate
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.core.error.ErrorUiModel
import com.privadex.daltalor.domain.interactors.IGetSyncedLanguageUseCase
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.logging.AppLogger
import com.daltalor.logging.log
import com.daltalor.mvi.MviDelegate
import com.daltalor.mvi.MviDelegateHandler
import com.daltalor.mvi.resolveClassName
import com.daltalor.navigation.Navigator
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.update
import org.koin.mp.KoinPlatform

/**
 * STATE is the state type, ACTION the type of input from screens and SIDE_EFFECT the type of
 * one-off output; the class also serves as a CoroutineScope tied to viewModelScope.
 */
abstract class MviViewModel<STATE, ACTION, SIDE_EFFECT>(
    val initialState: STATE,
) : ViewModel(), MviDelegate<STATE, ACTION, SIDE_EFFECT>,
    LoadingDelegate,
    ErrorHandlerDelegate,
    CoroutineScope
{
    // Koin resolves this while the instance is being constructed, so a missing definition makes
    // construction throw.
    private val loadingDelegate: LoadingDelegate = KoinPlatform.getKoin().get()
    private val errorHandlerDelegate : ErrorHandlerDelegate = KoinPlatform.getKoin().get()

    val getSyncedLanguageUseCase: IGetSyncedLanguageUseCase = KoinPlatform.getKoin().get()

    // The handler starts from initialState, so state returns initialState until the first
    // updateState.
    val mviDelegate: MviDelegateHandler<STATE, ACTION, SIDE_EFFECT> = MviDelegateHandler(initialState)

    val navigator: Navigator = KoinPlatform.getKoin().get()

    init {
        val tag = this::class.java.simpleName
        AppLogger.log(tag, "Initializing ViewModel..")
        mviDelegate.logTag = tag
        // Dispatched actions are forwarded to handleActions for the lifetime of the ViewModel
        viewModelScope.launch {
            // The channel is read here and nowhere else, and collect waits for each handleActions
            // call to return, so a slow action holds back the actions queued after it.
            mviDelegate._actions.consumeAsFlow().collect {
                handleActions(it)
            }
        }
    }

    // This shares viewModelScope's context, so coroutines launched on the ViewModel itself are
    // cancelled together with viewModelScope.
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext

    override fun _internal_compose_ui_side_effect_collector(
        lifecycleOwner: LifecycleOwner,
        tag: String,
        collector: (SIDE_EFFECT) -> Unit
    ) {
        mviDelegate._internal_compose_ui_side_effect_collector(lifecycleOwner, tag, collector)
    }

    context(LifecycleOwner)
    override fun collectSideEffects(collector: (SIDE_EFFECT) -> Unit) {
        mviDelegate.collectSideEffects(collector)
    }

    context(CoroutineScope)
    // The CoroutineScope context receiver means subclasses can call this directly, since the
    // ViewModel is itself a scope.
    override fun sendSideEffect(function: () -> SIDE_EFFECT) {
        mviDelegate.sendSideEffect(function)
    }

    context(LifecycleOwner)
    override fun <T> subscribeState(selector: KProperty1<STATE, T>, function: (T) -> Unit) {
        mviDelegate.subscribeState(selector, function)
    }

    context(LifecycleOwner)
    override fun subscribeState(observer: (STATE) -> Unit) = mviDelegate.subscribeState(observer)

    context(LifecycleOwner)
    override fun <T, K> subscribeDoubleState(selector: (STATE) -> T, selector2: (STATE) -> K, observe: (T, K) -> Unit) =
        mviDelegate.subscribeDoubleState(selector, selector2, observe)

    // Screens pass themselves as the owner; the JVM names keep these apart from the context forms above.
    @JvmName("collectSideEffectsOf")
    fun collectSideEffects(owner: LifecycleOwner, collector: (SIDE_EFFECT) -> Unit) = with(owner) { collectSideEffects(collector) }

    @JvmName("subscribeStateOf")
    fun <T> subscribeState(owner: LifecycleOwner, selector: KProperty1<STATE, T>, function: (T) -> Unit) =
        with(owner) { subscribeState(selector, function) }

    // This shares its JVM name with the overload above, but the two parameter lists differ, so
    // their JVM signatures do not clash.
    @JvmName("subscribeStateOf")
    fun subscribeState(owner: LifecycleOwner, observer: (STATE) -> Unit) = with(owner) { subscribeState(observer) }

    @JvmName("subscribeDoubleStateOf")
    fun <T, K> subscribeDoubleState(owner: LifecycleOwner, selector: (STATE) -> T, selector2: (STATE) -> K, observe: (T, K) -> Unit) =
        with(owner) { subscribeDoubleState(selector, selector2, observe) }

    // Each read goes to the delegate, so the value reflects the delegate's current event object.
    override val hideErrorViews: SingleLiveEvent<Unit> get() {
        return errorHandlerDelegate.hideErrorViews
    }
    override fun clearRetryApiCallsQueue() {
        errorHandlerDelegate.clearRetryApiCallsQueue()
    }

    override fun handleError(
        error: Throwable,
        errorStrategy: ErrorStrategy,
        onRetry: () -> Unit
    ){
        errorHandlerDelegate.handleError(error, errorStrategy, onRetry)
    }

    override fun showErrorMessage(error: Throwable){
        errorHandlerDelegate.showErrorMessage(error)
    }

    override fun hideErrorViews(){
        errorHandlerDelegate.hideErrorViews()
    }

    override val loading: SingleLiveEvent<Boolean> get() {
        return loadingDelegate.loading
    }

    override val showNetworkError: SingleLiveEvent<ErrorUiModel> get() {
        return errorHandlerDelegate.showNetworkError
    }

    override val showErrorMessage: SingleLiveEvent<String> get() {
        return errorHandlerDelegate.showErrorMessage
    }

    override val showServerError: SingleLiveEvent<ErrorUiModel> get() {
        return errorHandlerDelegate.showServerError
    }

    override fun setLoading(isLoading: Boolean) {
        loadingDelegate.setLoading(isLoading)
    }

    override fun setLoadingAsync() {
        loadingDelegate.setLoadingAsync()
    }


    // This is a snapshot of the flow's current value; it does not update on its own as later
    // changes arrive.
    val state: STATE get() = mviDelegate._stateFlow.value


    // The default does nothing, so actions are consumed and dropped unless a subclass overrides
    // this.
    open fun handleActions(action: ACTION){}

    context(Any)
    // The call returns without suspending, so it is usable from UI callbacks; the action is
    // handled later on the collector coroutine.
    fun onAction(action: ACTION) {
        // The context receiver is the dispatching object, so the log line names the caller rather
        // than the ViewModel.
        log(this@Any.resolveClassName(), "Screen Dispatched Action -> $action ")
        mviDelegate._actions.trySend(action)
    }

    // The form the screens call, with the dispatching screen passed first.
    @JvmName("onActionFrom")
    fun onAction(caller: Any, action: ACTION) = with(caller) { onAction(action) }


    // Once the ViewModel is cleared the framework cancels viewModelScope, which ends the action
    // collector started in init.
    override fun onCleared() {
        val tag = this::class.java.simpleName
        AppLogger.log(tag, "Clearing ViewModel..")
        super.onCleared()
    }

    /**
     * To Change state from outside
     * Pass a lambda which accepts current state and returns new state object
     * all the local copies of the state in the viewmodel must be changed accordingly
     */
    fun updateState(update: STATE.(STATE) -> STATE){
        val stateFlow = mviDelegate._stateFlow
        // The lambda runs once, here, on the value read just above (as receiver and as argument).
        val updated = stateFlow.value.let { it.update(it) }
        log(mviDelegate.logTag, "ViewModel Updated State -> $updated ")
        // The lambda ignores its argument and returns the precomputed value. For example, from
        // S(count=1) with { copy(count = count + 1) }, collectors receive S(count=2). Because
        // StateFlow skips values equal to the current one, an update that returns an equal state
        // does not notify anyone.
        stateFlow.update { updated }
    }
}

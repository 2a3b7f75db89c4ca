/*
 * Holds screen state in a StateFlow seeded with initialState, one-off side effects in a
 * SharedFlow, and actions in a buffered channel. Lifecycle owners subscribe to the whole state, to
 * one property, or to two selected values. Each subscription launches a coroutine in the owner's
 * lifecycleScope that hands the work to the collectState, collectSelectedState or
 * collectDoubleState helpers. Side effects are produced in a CoroutineScope through sendSideEffect
 * and reach a screen only while it is at least STARTED.
 */
package com.daltalor.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.daltalor.logging.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

class MviDelegateHandler<STATE, ACTION, SIDE_EFFECT>(
  val initialState: STATE
) : MviDelegate<STATE, ACTION, SIDE_EFFECT> {
  internal val _stateFlow: MutableStateFlow<STATE> = MutableStateFlow(initialState)
  /**
   * No replay and no buffer, so an effect emitted while nobody collects is dropped and never
   * re-delivered on the next start.
   */
  internal val _sideEffects: MutableSharedFlow<SIDE_EFFECT> = MutableSharedFlow()
  /**
   * Holds up to 100 pending actions; a send beyond that suspends until one is received.
   */
  internal val _actions: Channel<ACTION> = Channel(100)
  internal var logTag: String = MviDelegateHandler::class.simpleName ?: "MviDelegateHandler"
  /**
   * Kept only by collectSideEffects so a later call can cancel the earlier collector.
   */
  internal var sideEffectsCollectorJob: Job? = null

  @InternalCollectSideEffectApi
  override fun _internal_compose_ui_side_effect_collector(
    lifecycleOwner: LifecycleOwner,
    collectorId: String,
    collector: (sideEffect: SIDE_EFFECT) -> Unit
  ) {
    // This variant does not store its job, so each call adds another collector that lives until
    // the owner's scope ends.
    lifecycleOwner.lifecycleScope.launch {
      // everytime the screen is started the side effects are collected
      lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        _sideEffects.collect { sideEffect ->
          collector(sideEffect)
          log(collectorId, "Screen Collected SideEffect <- $sideEffect ")
        }
      }
    }
  }

  context(LifecycleOwner)
  override fun collectSideEffects(
    collector: (sideEffect: SIDE_EFFECT) -> Unit
  ) {
    // cancel old side effects collector if any
    sideEffectsCollectorJob?.cancel()
    sideEffectsCollectorJob = this@LifecycleOwner.lifecycleScope.launch {
      // everytime the screen is started the side effects are collected
      this@LifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        _sideEffects.collect { sideEffect ->
          collector(sideEffect)
          log(this@LifecycleOwner.resolveClassName(), "Screen Collected SideEffect <- $sideEffect ")
        }
      }
    }
  }

  context(LifecycleOwner)
  override fun subscribeState(
    observer: (STATE) -> Unit
  ) {
    // Each call starts a new subscription tied to the owner's lifecycleScope; nothing here cancels
    // an earlier one.
    this@LifecycleOwner.lifecycleScope.launch {
      collectState(
        lifecycleOwner = this@LifecycleOwner,
        handler = this@MviDelegateHandler,
        collector = observer
      )
    }
  }

  context(LifecycleOwner)
  override fun <T_SUB_STATE> subscribeState(
    selector: KProperty1<STATE, T_SUB_STATE>,
    observe: (T_SUB_STATE) -> Unit
  ) {
    this@LifecycleOwner.lifecycleScope.launch {
      collectSelectedState(
        this@LifecycleOwner,
        handler = this@MviDelegateHandler,
        selector,
        observe
      )
    }
  }

  context(LifecycleOwner)
  override fun <T, K> subscribeDoubleState(
    selector: (STATE) -> T,
    selector2: (STATE) -> K,
    observe: (T, K) -> Unit
  ) {
    this@LifecycleOwner.lifecycleScope.launch {
      collectDoubleState(
        this@LifecycleOwner,
        handler = this@MviDelegateHandler,
        selector,
        selector2,
        observe
      )
    }
  }

  context(CoroutineScope)
  override fun sendSideEffect(
    sideEffect: () -> SIDE_EFFECT,
  ) {
    // The effect is built and emitted inside a new coroutine, so the caller never suspends while
    // collectors consume it.
    launch {
      sideEffect.invoke().apply {
        log(logTag, "ViewModel Sent SideEffect -> $this ")
        // Suspends until every current collector has taken the value.
        _sideEffects.emit(this)
      }
    }
  }
}

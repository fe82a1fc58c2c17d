package com.here.app.wego.auto.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object GuidanceListener {
    /**
     * No replay or buffer: an event sent while nothing collects is lost, and late collectors see
     * only later events.
     */
    private val _guidanceFlow = MutableSharedFlow<GuidanceEvent>()
    val guidanceFlow = _guidanceFlow.asSharedFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    // SupervisorJob + Dispatchers.Main means:

    // Runs events on Android main thread.

    // SupervisorJob means failure in one child coroutine doesn't cancel others.

    fun send(event: GuidanceEvent) {
        // Emit suspends until collectors take the event, so it is launched rather than run on the
        // caller.
        scope.launch { _guidanceFlow.emit(event) }
    }
}

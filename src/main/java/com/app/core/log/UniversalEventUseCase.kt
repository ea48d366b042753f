package com.app.core.log

/**
 * The event tracker that Home and Settings log through, under the name they use.
 */
typealias UniversalEventUseCase = app.analytics.EventTracker

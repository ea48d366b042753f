package app.login

import com.beautycoder.pflockscreen.security.PFResult

/** A PIN library answer: its value, or the error that stopped it. */
typealias PinInfo = PFResult<*>

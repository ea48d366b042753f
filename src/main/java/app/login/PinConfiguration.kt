package app.login

import android.app.Activity

/**
 * How the PIN screen asks for the code: mode 0 creates a PIN (typed twice when newCodeValidation is set),
 * mode 1 verifies the saved one.
 */
class PinConfiguration private constructor(builder: Builder) {
    val title = builder.title
    val nextText = builder.nextText
    val confirmTitle = builder.confirmTitle
    val newCodeValidation = builder.newCodeValidation
    val mode = builder.mode
    val codeLength = builder.codeLength
    val vibrateOnError = builder.vibrateOnError
    val shakeOnError = builder.shakeOnError
    // A failed check clears the typed code so it can be typed again.
    val clearCodeOnError = builder.clearCodeOnError

    class Builder(activity: Activity) {
        var title = ""
        var nextText = ""
        var confirmTitle = ""
        var newCodeValidation = false
        var mode = 0
        var codeLength = 4
        var vibrateOnError = false
        var shakeOnError = true
        var clearCodeOnError = false

        fun build() = PinConfiguration(this)
    }
}

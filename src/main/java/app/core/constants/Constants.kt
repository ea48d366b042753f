/*
 * Exposes the fixed key string pin_code through a companion-object getter.
 */
package app.core.constants

class Constants {
    companion object {
        fun getPinCodeKey(): String = "pin_code"
    }
}

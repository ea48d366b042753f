/*
 * Receives PinInfo updates and changes no UI or fragment state in response.
 */
package app.login

import androidx.lifecycle.Observer

object NoOpCallback: Observer<PinInfo> {
    override fun onChanged(pinInfo: PinInfo?) {
       pinInfo?.let {
           pinInfo.error
       }
    }
}

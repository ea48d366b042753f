/*
 * Sends the user from the PIN login screen to the email login destination of the navigation graph
 * when the bound view is clicked.
 */
package app.login

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.app.login.PinLoginFragment
import com.wind.anyhide.R

class EmailLoginClickListener(val fragment: PinLoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment).navigate(R.id.emailLoginFragment, null)
    }

}

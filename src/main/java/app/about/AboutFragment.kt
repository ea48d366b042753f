/*
 * Inflates the about screen and fills its version text from the package manager's record of this
 * app's own package. This happens each time the view is created.
 */
package app.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.Injectable
import com.app.base.ui.BaseFragment
import com.wind.anyhide.R

/**
 * The app's name and version.
 */
class AboutFragment : BaseFragment(), Injectable {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        val context = requireContext()
        // Flag 0 asks for no extra package details. versionName is the version name from the app's
        // manifest.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        view.findViewById<TextView>(R.id.versionName).text = version
        return view
    }

}

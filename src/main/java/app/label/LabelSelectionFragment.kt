/*
 * Builds the label from the hosting activity's intent extras, then watches the activity's
 * SecuredViewModel list of hidden items. The first delivery only records which ids are present.
 * Each later delivery sends addLabelUseCase the items whose ids were absent from the previous one,
 * wrapped with the label.
 */
package app.label

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.di.Injectable
import app.gallery.model.ViewHolderFactory
import app.label.usecase.AddLabelUseCase
import app.layout.LayoutManagerFactory
import com.app.base.ui.BaseFragment
import com.app.firebase.FireBaseAuthManager
import com.app.firebase.InterstitialAdManager
import com.app.label.model.Label
import com.app.label.model.LabelWrapper
import com.app.secure.viewmodel.SecuredViewModel

/**
 * Has no view. In the picker opened for a label (the intent's "labelItem", "labelId"), it files
 * every item hidden while the picker is open into that label.
 */
class LabelSelectionFragment : BaseFragment(), Injectable {
    lateinit var viewHolderFactory: ViewHolderFactory
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var layoutManagerFactory: LayoutManagerFactory
    lateinit var interstitialAdManager: InterstitialAdManager
    lateinit var fireBaseAuthManager: FireBaseAuthManager
    lateinit var addLabelUseCase: AddLabelUseCase
    private var knownIds: Set<Int?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = activity!!.intent.extras!!
        // A missing labelItem falls back to a new Label. The id, name and json extras then
        // overwrite what the parcel held, and a missing labelId reads as 0.
        val label = extras.getParcelable("labelItem") ?: Label()
        label.id = extras.getInt("labelId")
        label.name = extras.getString("labelName")
        label.json = extras.getString("json")
        // Scoped to the activity, so this fragment gets the same instance that any fragment of
        // that activity obtains from this factory.
        val securedViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SecuredViewModel::class.java)
        securedViewModel.securedItems.observe(this, Observer { items ->
            val known = knownIds
            knownIds = items.map { it.id }.toSet()
            // known is null on the first delivery, so items hidden before the picker opened are
            // not filed. For example, ids {1,2} followed by {1,2,3} files only item 3.
            val hidden = items.filter { known != null && !known.contains(it.id) }
            if (hidden.isNotEmpty()) addLabelUseCase.addItemsInLabelsFromLabelWrapper(hidden, listOf(LabelWrapper(true, false, label)))
        })
    }
}

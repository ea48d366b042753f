/*
 * Shows a bottom sheet with a caller-supplied description, an action button with a caller-supplied
 * caption, and a cancel button. The layout is inflated and wired in init, so the sheet is ready as
 * soon as it is constructed. Either button first notifies the optional listener and then dismisses
 * the sheet.
 */
package app.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wind.anyhide.R

class PermissionGrantBottomSheetDialog(context: Context,
                                       theme: Int,
                                       description: String,
                                       actionTitle: String): BottomSheetDialog(context, theme) {

    private var descriptionText: String = description
    private var buttonTitle: String = actionTitle

    private lateinit var rootView: View
    private lateinit var descriptionView: TextView
    private lateinit var applyBtn: TextView
    private lateinit var cancelBtn: TextView

    @JvmField var listener: PermissionGrantBottomSheetListener? = null

    init {
        rootView = LayoutInflater.from(context).inflate(
            R.layout.layout_grant_permission_bottom_sheet, null
        )

        //setting description text
        descriptionView = rootView.findViewById(R.id.description)
        descriptionView.text = descriptionText

        //apply button setting
        applyBtn = rootView.findViewById(R.id.action_apply)
        applyBtn.text = buttonTitle
        applyBtn.setOnClickListener {
            listener?.onApply()
            this.dismiss()
        }

        //cancel button settings
        cancelBtn = rootView.findViewById(R.id.action_cancel)
        cancelBtn.setOnClickListener {
            listener?.onCancel()
            this.dismiss()
        }

        setContentView(rootView)
    }




    /**
     * Exactly one of these is called per button tap, before the sheet is dismissed.
     */
    interface PermissionGrantBottomSheetListener {
        fun onApply()
        fun onCancel()
    }
}

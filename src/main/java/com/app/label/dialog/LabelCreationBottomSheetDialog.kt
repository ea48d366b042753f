package com.app.label.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wind.anyhide.R

/**
 * Asks for a label's name, starting from name; Apply hands it to the listener under "Name".
 */
class LabelCreationBottomSheetDialog(context: Context, themeId: Int, name: String, buttonText: String) :
    BottomSheetDialog(context, themeId) {

    interface Listener {
        fun onApply(bundle: Bundle)

        fun onCancel()
    }

    var listener: Listener? = null
    private val nameInput: EditText
    private val errorText: TextView

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_label_creation, null)
        nameInput = rootView.findViewById(R.id.label_name_input)
        nameInput.setText(name)
        errorText = rootView.findViewById(R.id.label_name_error)
        val applyButton = rootView.findViewById<TextView>(R.id.action_apply)
        applyButton.text = buttonText
        applyButton.setOnClickListener {
            listener?.onApply(Bundle().apply { putString("Name", nameInput.text.toString()) })
        }
        rootView.findViewById<View>(R.id.action_cancel).setOnClickListener { listener?.onCancel() }
        setContentView(rootView)
    }

    fun showError(message: String) {
        errorText.text = message
        errorText.visibility = View.VISIBLE
    }
}

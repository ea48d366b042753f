/*
 * Builds its view once in init and keeps the name field and the error line. The apply button goes
 * through applyTitle, and cancel uses DismissDialogListener. The error line stays hidden until
 * showError is called, and nothing here hides it again.
 */
package com.app.label.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.label.dialog.TitleEditorActionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wind.anyhide.R
import unnamed.DismissDialogListener

/**
 * Asks for a label's name, starting from name; Apply (or the keyboard's Done) hands it to the
 * listener under "Name".
 */
class LabelCreationBottomSheetDialog(context: Context, themeId: Int, name: String, buttonText: String) :
    BottomSheetDialog(context, themeId) {

    interface Listener {
        fun onApply(bundle: Bundle)

        fun onCancel()
    }

    /**
     * With no listener, apply and cancel report nothing.
     */
    @JvmField var listener: Listener? = null
    val labelNameInput: EditText
    private val errorText: TextView

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_label_creation, null)
        labelNameInput = rootView.findViewById(R.id.label_name_input)
        labelNameInput.setText(name)
        labelNameInput.setOnEditorActionListener(TitleEditorActionListener(this, context))
        errorText = rootView.findViewById(R.id.label_name_error)
        val applyButton = rootView.findViewById<TextView>(R.id.action_apply)
        applyButton.text = buttonText
        // The name is sent as typed, even when empty; checking it is left to the listener.
        applyButton.setOnClickListener { applyTitle(this) }
        rootView.findViewById<View>(R.id.action_cancel).setOnClickListener(DismissDialogListener(0, this))
        setContentView(rootView)
    }

    fun showError(message: String) {
        errorText.text = message
        errorText.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun applyTitle(dialog: LabelCreationBottomSheetDialog) =
            dialog.listener?.onApply(Bundle().apply { putString("Name", dialog.labelNameInput.text.toString()) })

        @JvmStatic
        fun onCancelClick(dialog: LabelCreationBottomSheetDialog) = dialog.listener?.onCancel()
    }
}

package com.app.home

import android.content.DialogInterface

/**
 * A dialog button that only closes the dialog.
 */
class NoOpClickListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}

    companion object {
        val instance = NoOpClickListener()
    }
}

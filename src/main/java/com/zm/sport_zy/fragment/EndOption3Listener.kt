/*
 * Click listener for one dialog option: passes the tapped TextView's current text to the callback,
 * then dismisses the dialog.
 */
package com.zm.sport_zy.fragment

import android.app.Dialog
import android.view.View
import android.widget.TextView

internal class EndOption3Listener(
    val textView: TextView,
    val callback: (time: String) -> Unit,
    val dialog: Dialog
): View.OnClickListener {
    override fun onClick(v: View) {
        callback.invoke(textView.text.toString())
        dialog.dismiss()
    }
}

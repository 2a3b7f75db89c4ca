/*
 * Click listener for dialog buttons that close an AlertDialog and report the choice through one
 * callback. classId decides the argument passed, Unit, true or false, and the callback's return
 * value is ignored.
 */
package com.privadex.daltalor.features.main

import android.app.AlertDialog
import android.view.View

class MainActivityDialogActionListener(
    private val dialog: AlertDialog,
    private val function: Function1<Any?, Any?>?,
    private val classId: Int
) : View.OnClickListener {
    /**
     * Same as the primary constructor, with the first two arguments in the other order.
     */
    constructor(function: Function1<Any?, Any?>?, dialog: AlertDialog, classId: Int) :
        this(dialog, function, classId)

    override fun onClick(v: View) {
        // Ids 0 and 4 run the callback before dismissing, and ids 1 to 3 dismiss first. Ids 0 to 4
        // throw if function is null, while other ids skip it.
        when (classId) {
            0 -> {
                function!!.invoke(Unit)
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
                function!!.invoke(Unit)
            }

            // Ids 2 and 3 pass true and false, so one callback shared by two buttons can tell them
            // apart.
            2 -> {
                dialog.dismiss()
                function!!.invoke(true)
            }

            3 -> {
                dialog.dismiss()
                function!!.invoke(false)
            }

            4 -> {
                function!!.invoke(Unit)
                dialog.dismiss()
            }

            else -> {
                // Any unknown id behaves like id 2.
                dialog.dismiss()
                function?.invoke(true)
            }
        }
    }
}

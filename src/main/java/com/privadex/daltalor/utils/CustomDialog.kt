/*
 * Builds the permission rationale screen from a view binding: onCreate shows the message and adds
 * one label row per permission. PermissionX gets the two buttons and the permissions to request
 * from the overrides.
 */
package com.privadex.daltalor.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.permissionx.guolindev.dialog.RationaleDialog
import com.privadex.daltalor.databinding.CustomeDialogLayoutBinding

/**
 * PermissionX rationale dialog: the message, one row per denied permission, and the two buttons PermissionX wires.
 */
class CustomDialog(
    context: Context,
    private val message: String,
    private val permissions: List<String>
) : RationaleDialog(context) {

    /**
     * Created with the dialog, so the button getters return the same views that onCreate puts on
     * screen.
     */
    private val binding = CustomeDialogLayoutBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.messageText.text = message
        val packageManager = context.packageManager
        permissions.forEach { permission ->
            binding.permissionsLayout.addView(TextView(context).apply {
                // An unknown permission name makes getPermissionInfo throw, and the raw permission
                // string is shown in place of its label.
                text = runCatching { packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager) }
                    .getOrDefault(permission)
            })
        }
    }

    override fun getPositiveButton(): View = binding.btPositive

    override fun getNegativeButton(): View = binding.btNegative

    /**
     * Every permission given to the dialog is requested.
     */
    override fun getPermissionsToRequest(): List<String> = permissions
}

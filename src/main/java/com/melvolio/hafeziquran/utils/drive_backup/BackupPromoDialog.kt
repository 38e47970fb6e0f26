/*
 * Dialog fragment whose view is inflated through view binding. Tapping loginLl starts
 * DriveBackupActivity and then dismisses the dialog.
 */
package com.melvolio.hafeziquran.utils.drive_backup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melvolio.hafeziquran.databinding.DialogBackupPromoBinding

/**
 * Invites the user to back up; its button opens the backup screen.
 */
class BackupPromoDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog framework adds the returned root to its
        // window itself.
        val binding = DialogBackupPromoBinding.inflate(inflater, container, false)
        binding.loginLl.setOnClickListener {
            startActivity(Intent(requireContext(), DriveBackupActivity::class.java))
            dismiss()
        }
        return binding.root
    }
}

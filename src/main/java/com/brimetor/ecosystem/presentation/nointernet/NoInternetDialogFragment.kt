/*
 * A dialog fragment whose view comes from DialogNoInternetBinding. The binding is held only as a
 * local, so no reference to the dialog's views is kept after onCreateView returns.
 */
package com.brimetor.ecosystem.presentation.nointernet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brimetor.ecosystem.databinding.DialogNoInternetBinding

/**
 * Tells the user there is no connection; the close button dismisses it.
 */
class NoInternetDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        val binding = DialogNoInternetBinding.inflate(inflater, container, false)
        binding.btClose.setOnClickListener { dismiss() }
        return binding.root
    }
}

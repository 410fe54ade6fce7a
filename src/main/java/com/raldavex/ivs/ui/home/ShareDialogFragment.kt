package com.raldavex.ivs.ui.home

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentShareIvsBinding

/**
 * Shows the score image that HomeIvsFragment captured (PNG bytes under "shareImage") and shares it: the image is saved
 * to the gallery (the home screen asked for the storage permission) and handed to a share chooser.
 */
class ShareDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentShareIvsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_ivs, container, false)
        val bytes = requireArguments().getByteArray("shareImage")!!
        binding.setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnShare.setOnClickListener {
            val path = MediaStore.Images.Media.insertImage(requireContext().contentResolver, binding.mBitmap,
                getString(R.string.title_ivs_toolbar), null)
            if (path == null) {
                Toast.makeText(requireContext(), "Could not save the image", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
            dismiss()
        }
        return binding.root
    }
}

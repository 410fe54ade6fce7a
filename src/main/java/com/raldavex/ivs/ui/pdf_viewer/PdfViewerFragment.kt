package com.raldavex.ivs.ui.pdf_viewer

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentPdfBinding
import com.raldavex.ivs.ui.IvsActivity
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.GetDocumentViewModel
import com.raldavex.ivs_core.domain.model.Document
import com.github.barteksc.pdfviewer.PDFView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows a document that GetDocumentViewModel returns as base64; the host must be an IvsActivity,
 * because onViewCreated casts to it.
 */
class PdfViewerFragment : Fragment() {

    /**
     * Injects our  Document ViewModel delegate
     */
    private val getDocumentViewModel : GetDocumentViewModel by viewModel()

    /**
     *  Declaring our view binding for this fragment and our parent.
     */
    private lateinit var binding : FragmentPdfBinding
    /**
     * Set in onViewCreated before the observer is registered, so showLoading can use it from every
     * result.
     */
    private lateinit var parentActivity: IvsActivity

    /**
     * Inflating our fragment layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pdf, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getting the parent activity as ivs_activity
        parentActivity = activity as IvsActivity

        // retrieving our pdf document from our fragment arguments
        if(arguments != null) {
            // The "file" argument must hold a Document; if it is absent, the cast of null throws.
            // Without arguments, nothing is requested and the view stays empty.
            val fileDocument : Document = (arguments?.getSerializable("file") as Document)

            // retrieving the document detail for the document object
            getDocumentViewModel.getDocument(Utils().getAuthorizationHeader(), fileDocument)

            // setting our toolbar title to the document type
            val toolbarTitle = parentActivity.findViewById<TextView>(R.id.tvToolbarTitle)
            // The toolbar belongs to the activity layout, so it is looked up on parentActivity,
            // not on this fragment's view.
            toolbarTitle.text = fileDocument.type
        }

        // observe our document request
        getDocumentViewModel.documentResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> { showLoading() }
                is Result.Error -> { result.handleError(); showLoading(false) }
                is Result.Success -> {
                    // Retrieving our base64 file from our encoded string
                    val decodedString: ByteArray = Base64.decode(result.data?.documentBase64, Base64.DEFAULT)

                    // Setting our document to our pdfView
                    view.findViewById<PDFView>(R.id.pdfView).fromBytes(decodedString).load()

                    showLoading(false)
                }
            }
        })
    }

    /**
     * Show or hide the loading screen
     * @param shouldShow : Boolean
     */
    private fun showLoading (shouldShow : Boolean = true) {
        // The progress indicator is owned by the activity; the Error and Success branches both
        // hide it.
        parentActivity.setLoading(shouldShow)
    }


}

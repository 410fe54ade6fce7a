// Stand-in for the kotlinx.android.synthetic properties of layout fragment_my_challenge (the compiler plugin is
// not usable here): each view is looked up by its id.
package kotlinx.android.synthetic.main.fragment_my_challenge

import com.example.challenges.R
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment

val Fragment.rvMyChallenge: RecyclerView get() = requireView().findViewById(R.id.rvMyChallenge)
val Fragment.rvChallenge: RecyclerView get() = requireView().findViewById(R.id.rvChallenge)
val Fragment.lyGif: View get() = requireView().findViewById(R.id.lyGif)
val Fragment.ivGif: ImageView get() = requireView().findViewById(R.id.ivGif)
val Fragment.labelChoseChallenge: View get() = requireView().findViewById(R.id.labelChoseChallenge)

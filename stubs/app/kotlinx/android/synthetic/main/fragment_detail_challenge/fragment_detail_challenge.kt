// Stand-in for the kotlinx.android.synthetic properties of layout fragment_detail_challenge (the compiler plugin is
// not usable here): each view is looked up by its id.
package kotlinx.android.synthetic.main.fragment_detail_challenge

import com.example.challenges.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

val Fragment.btnSingUp: View get() = requireView().findViewById(R.id.btnSingUp)
val Fragment.titleChallenge: TextView get() = requireView().findViewById(R.id.titleChallenge)
val Fragment.tvChallenge: TextView get() = requireView().findViewById(R.id.tvChallenge)
val Fragment.tvDays: TextView get() = requireView().findViewById(R.id.tvDays)
val Fragment.tvDescription: TextView get() = requireView().findViewById(R.id.tvDescription)
val Fragment.tvLabelChallenge: TextView get() = requireView().findViewById(R.id.tvLabelChallenge)
val Fragment.tvLabelDays: TextView get() = requireView().findViewById(R.id.tvLabelDays)
val Fragment.tvPoints: TextView get() = requireView().findViewById(R.id.tvPoints)
val Fragment.tvSync: View get() = requireView().findViewById(R.id.tvSync)

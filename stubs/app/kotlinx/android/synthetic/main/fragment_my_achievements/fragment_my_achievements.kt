// Stand-in for the kotlinx.android.synthetic properties of layout fragment_my_achievements (the compiler plugin is
// not usable here): each view is looked up by its id.
package kotlinx.android.synthetic.main.fragment_my_achievements

import com.example.challenges.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment

val Fragment.rvChallengeAchieved: RecyclerView get() = requireView().findViewById(R.id.rvChallengeAchieved)
val Fragment.tvChallenge: TextView get() = requireView().findViewById(R.id.tvChallenge)
val Fragment.tvKm: TextView get() = requireView().findViewById(R.id.tvKm)
val Fragment.tvPoints: TextView get() = requireView().findViewById(R.id.tvPoints)

// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_indicator_detail
// (the plugin does not run here): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_indicator_detail

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.ui.custom_views.ChartView
import com.raldavex.ivs.ui.custom_views.HelpCarrouselView
import com.raldavex.ivs.ui.custom_views.IndicatorsRecycler

/**
 * Each property calls findViewById again on every read, and requireView throws
 * IllegalStateException when the fragment has no view; the plugin's properties cache views per
 * fragment and give null then.
 */
val Fragment.btnAddActivity: Button get() = requireView().findViewById(R.id.btnAddActivity)
val Fragment.btnSaveQuestionary: Button get() = requireView().findViewById(R.id.btnSaveQuestionary)
val Fragment.btnSync: Button get() = requireView().findViewById(R.id.btnSync)
val Fragment.etDurationActivity: EditText get() = requireView().findViewById(R.id.etDurationActivity)
val Fragment.helpCarrousel: HelpCarrouselView get() = requireView().findViewById(R.id.helpCarrousel)
val Fragment.indicatorsRecycler: IndicatorsRecycler get() = requireView().findViewById(R.id.indicatorsRecycler)
val Fragment.land_chart: ChartView get() = requireView().findViewById(R.id.land_chart)
val Fragment.rvPerformedActivities: RecyclerView get() = requireView().findViewById(R.id.rvPerformedActivities)
val Fragment.rvQuestions: RecyclerView get() = requireView().findViewById(R.id.rvQuestions)
val Fragment.spActivities: Spinner get() = requireView().findViewById(R.id.spActivities)
val Fragment.tvQuestionaryInfo: TextView get() = requireView().findViewById(R.id.tvQuestionaryInfo)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.indicators: android.widget.LinearLayout get() = requireView().findViewById(R.id.indicators)

// Stand-in for the kotlin-android-extensions synthetic properties of layout questionary_view_spinner
// (the plugin does not run here): each property looks its view up by id.
package kotlinx.android.synthetic.main.questionary_view_spinner.view

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.raldavex.ivs.R

val View.spAnswer: Spinner get() = findViewById(R.id.spAnswer)
val View.tvSpinnerTitle: TextView get() = findViewById(R.id.tvSpinnerTitle)

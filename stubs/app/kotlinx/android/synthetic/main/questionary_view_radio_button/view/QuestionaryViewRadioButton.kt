// Stand-in for the kotlin-android-extensions synthetic properties of layout questionary_view_radio_button
// (the plugin does not run here): each property looks its view up by id.
package kotlinx.android.synthetic.main.questionary_view_radio_button.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.raldavex.ivs.R

val View.btnOneQuestionView: Button get() = findViewById(R.id.btnOneQuestionView)
val View.btnTwoQuestionView: Button get() = findViewById(R.id.btnTwoQuestionView)
val View.btnThreeQuestionView: Button get() = findViewById(R.id.btnThreeQuestionView)
val View.btnFourQuestionView: Button get() = findViewById(R.id.btnFourQuestionView)
val View.ivRadio: ImageView get() = findViewById(R.id.ivRadio)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)

// Stand-in for the kotlin-android-extensions synthetic properties of layout questionary_view_edit_text
// (the plugin does not run here): each property looks its view up by id.
package kotlinx.android.synthetic.main.questionary_view_edit_text.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.raldavex.ivs.R

val View.etQuestionView: EditText get() = findViewById(R.id.etQuestionView)
val View.tvTitleEditText: TextView get() = findViewById(R.id.tvTitleEditText)

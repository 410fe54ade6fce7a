// Stand-in for the kotlin-android-extensions synthetic properties of layout item_multiple_question_row
// (the plugin does not run here): each property looks its view up by id.
package kotlinx.android.synthetic.main.item_multiple_question_row.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R

val View.rvAnswers: RecyclerView get() = findViewById(R.id.rvAnswers)

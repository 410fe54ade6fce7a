// Stand-in for the kotlinx.android.synthetic properties of layout detail_challenge_activity (the compiler plugin is
// not usable here): each view is looked up by its id.
package kotlinx.android.synthetic.main.detail_challenge_activity

import com.example.challenges.R
import android.view.View
import androidx.appcompat.widget.Toolbar
import android.app.Activity

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.content: View get() = findViewById(R.id.content)
val Activity.progress: View get() = findViewById(R.id.progress)

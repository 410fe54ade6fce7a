// Stand-in for the kotlinx.android.synthetic properties of layout challenge_activity (the compiler plugin is
// not usable here): each view is looked up by its id.
package kotlinx.android.synthetic.main.challenge_activity

import com.example.challenges.R
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import android.app.Activity

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tabs: TabLayout get() = findViewById(R.id.tabs)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.content: View get() = findViewById(R.id.content)
val Activity.progress: View get() = findViewById(R.id.progress)

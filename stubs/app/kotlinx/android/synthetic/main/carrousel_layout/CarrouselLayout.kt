// Stand-in for the kotlin-android-extensions synthetic properties of layout carrousel_layout
// (the plugin does not run here): each property looks its view up by id in the custom view.
package kotlinx.android.synthetic.main.carrousel_layout

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.raldavex.ivs.R

val View.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val View.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)

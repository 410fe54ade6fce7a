// Stand-in for the kotlin-android-extensions synthetic properties of layout roulette_layout
// (the plugin does not run here): each property looks its view up by id.
package kotlinx.android.synthetic.main.roulette_layout.view

import android.view.View
import com.github.mikephil.charting.charts.PieChart
import com.raldavex.ivs.R

val View.ivsChart: PieChart get() = findViewById(R.id.ivsChart)
val View.rouletteParent: View get() = findViewById(R.id.rouletteParent)

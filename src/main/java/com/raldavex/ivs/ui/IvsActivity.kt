package com.raldavex.ivs.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.raldavex.ivs.R

/**
 * Host of the ivs screens: its toolbar (title in tvToolbarTitle) and the navigation host that shows
 * ivs_nav_graph from HomeIvsFragment. The fragments show their loading state through setLoading.
 */
class IvsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ivs)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.pb_loading).visibility = if (loading) View.VISIBLE else View.GONE
    }
}

/*
 * Gives every activity that extends it the app's primary color on the status bar, set right after
 * super.onCreate runs.
 */
package com.example.challenges.core.plataform

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.challenges.R

abstract class BaseActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.primary_color)
    }
}

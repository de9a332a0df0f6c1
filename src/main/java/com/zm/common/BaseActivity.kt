package com.zm.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The activities' base; [activity] is the current host, the owner of the shared view models.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        lateinit var activity: BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate and again in onResume, so it holds the last created or resumed activity.
        // Reading it before any onCreate throws.
        activity = this
    }

    override fun onResume() {
        super.onResume()
        activity = this
    }
}

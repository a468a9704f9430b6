package com.zm.sport_zy

import android.app.Activity
import android.os.Bundle

import com.zm.sport_zy.fragment.ZyRunFragment

/**
 * The launcher: shows the run screen, over which the other pages are pushed.
 */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(android.R.id.content, ZyRunFragment()).commit()
        }
    }

    /** The back key closes the page on top first, and only then the app. */
    override fun onBackPressed() {
        if (!fragmentManager.popBackStackImmediate()) {
            super.onBackPressed()
        }
    }
}

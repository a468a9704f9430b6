package com.zm.common

import android.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the app's pages. It is a platform Fragment, the kind that ARouter 1.5.2 creates for a
 * fragment route.
 */
open class BaseFragment : Fragment() {
    private var firstVisible = true

    val router = Router()

    /**
     * Called once, when the view exists and the page is first shown; pages bind their views here.
     */
    open fun onFragmentFirstVisible() {
    }

    override fun onResume() {
        super.onResume()
        if (firstVisible) {
            firstVisible = false
            onFragmentFirstVisible()
        }
    }

    inner class Router {
        /**
         * Shows the page routed at [path] over this one, on the back stack. This page is hidden, not
         * destroyed, so its views and handlers live on until [back] shows it again.
         */
        fun push(path: String) {
            val page = ARouter.getInstance().build(path).navigation() as Fragment
            fragmentManager.beginTransaction()
                .hide(this@BaseFragment)
                .add(id, page)
                .addToBackStack(path)
                .commit()
        }

        /** Returns to the page under the one on top. */
        fun back() {
            fragmentManager.popBackStack()
        }
    }
}

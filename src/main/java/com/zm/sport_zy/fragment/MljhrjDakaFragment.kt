/*
 * A check-in page registered under the route below; it only inflates its layout, and
 * BaseFragment's Router is what pushes it over the run screen.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.common.BaseFragment
import com.zm.sport_zy.R

/**
 * The check-in page: its title alone.
 */
@Route(path = "/hw_run/mljhrj_daka")
class MljhrjDakaFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the returned view to the fragment manager.
        return inflater.inflate(R.layout.mljhrj_daka_fragment, container, false)
    }
}

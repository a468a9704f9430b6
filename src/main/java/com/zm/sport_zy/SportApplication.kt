package com.zm.sport_zy

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$hw_run`

class SportApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // ARouter's own scan for route tables reads dex files, so the committed table is handed in.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$hw_run`())
    }
}

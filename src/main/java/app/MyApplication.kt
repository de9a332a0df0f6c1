package app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$hw_run`
import com.ys.peaswalk.BuildConfig
import com.zm.sdk_badge.BadgeLifecycleCallback
import com.zm.sdk_badge.LifecyclerChecker
import selviria.ad.windmill.WindMillInit

/**
 * The application: sets up ARouter and registers its route groups, which its class scan may miss,
 * starts the ad layer and lets the launcher badge follow the app to the background and back.
 */
class MyApplication : Application() {

    companion object {
        private var instance: MyApplication? = null

        @JvmStatic
        fun getInstance(): MyApplication? = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so getInstance() is non-null for anything the later steps reach. It is null
        // before onCreate runs.
        instance = this
        ARouter.init(this)
        // The route groups are added by hand after init, so their paths resolve even if the class
        // scan misses them. ARouter must be initialised first.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$hw_run`())
        WindMillInit.init(this, packageName, BuildConfig.DEBUG)
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecyclerChecker(BadgeLifecycleCallback(this)))
    }
}

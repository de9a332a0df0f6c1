package app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$hw_run`

/**
 * The application: sets up ARouter and registers its route groups, which its class scan may miss.
 */
class MyApplication : Application() {

    companion object {
        private var instance: MyApplication? = null

        @JvmStatic
        fun getInstance(): MyApplication? = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$hw_run`())
    }
}

/*
 * Registers a WindMillAdProvider with AdProviders once, at class load, but only if the WindMill
 * SDK class can be loaded. It also gates init on that same result.
 */
package selviria.ad.windmill;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bravavik.android.fe.AdProviders;
import com.bravavik.android.ff.WindMillAdProvider;
import com.bravavik.android.ff.WindMillStarter;

@Keep
public class WindMillInit {
    /**
     * Set only by the static initializer; it stays false when com.windmill.sdk.WindMillAd is not
     * on the classpath.
     */
    private static boolean support = false;

    static {
        try {
            Class.forName("com.windmill.sdk.WindMillAd");
            support = true;
            AdProviders.register(new WindMillAdProvider());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Keep
    public static void init(Application application, String whitePkgNamePrefix, boolean isDebug) {
        // Without the SDK, or with a null or empty package prefix, init returns without starting
        // anything.
        if (!support) {
            return;
        }
        if (TextUtils.isEmpty(whitePkgNamePrefix)) {
            return;
        }
        WindMillStarter.start(application, whitePkgNamePrefix, isDebug);
    }

    public static boolean support() {
        return support;
    }
}

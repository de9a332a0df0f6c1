/*
 * Holds log tag strings; TAG_PRE is prefixed to adapter class names to build their per-class tags.
 */
package selviria.ad.windmill.adapter;

public class WindMillAppConst {
    public static final String TAG_PRE = "WindMillSDK_DEMO_";

    public static final String TAG = "WindMillSDK";

    public WindMillAppConst() {
    }
}

package utils

import android.content.Context

/**
 * Looks resources up by name at run time instead of through R.
 */
object ResUtils {

    /**
     * The id resource of that name in the app's package; 0 when there is none or no context.
     */
    fun getIdRes(context: Context?, name: String): Int {
        return context?.resources?.getIdentifier(name, "id", context.packageName) ?: 0
    }
}

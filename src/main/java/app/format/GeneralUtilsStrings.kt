package app.format

/**
 * Plain form of the one GeneralUtils member the repositories call; GeneralUtils.kt itself calls
 * R8-internal classes and stays out of the build.
 */
object GeneralUtils {
    fun concatThreeStrings(middle: Int, prefix: String?, suffix: String?): String {
        return prefix + suffix + middle
    }
}

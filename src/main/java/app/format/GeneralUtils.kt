/*
 * Holds stateless helpers for Compose vector paths, integer and unsigned arithmetic, StringBuilder
 * concatenation, map and iterator utilities, and closing resources by type. Nothing in the object
 * keeps state between calls. The path helpers, appendLongAndString and appendAllStrings change the
 * builder the caller passes in, so the order of calls on that builder sets the result. The size
 * helpers add sizes that the caller has already computed to a value derived from a tag.
 */
package app.format

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

import com.google.android.gms.internal.measurement.zzll
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object GeneralUtils {
    fun computeShadedSizeSum3(tag: Int, primary: Int, secondary: Int): Int {
        return CodedOutputStream.a0(tag) + primary + secondary
    }

    /**
     * Unlike the three-argument version, which calls a0, this one takes its tag term from c0.
     */
    fun computeShadedSizeSum4(tag: Int, primary: Int, secondary: Int, tertiary: Int): Int {
        return CodedOutputStream.c0(tag) + primary + secondary + tertiary
    }

    /**
     * The returned list is all of the builder's nodes, including any that were added before this
     * call, and it ends with a close node.
     */
    fun buildReflectiveCurvePath(
        builder: PathBuilder,
        x1: Float,
        y1: Float,
        dx: Float,
        dy: Float
    ): List<PathNode> =
        builder.reflectiveCurveToRelative(x1, y1, dx, dy).close().nodes

    fun computeSizeSum3(tag: Int, primary: Int, secondary: Int): Int {
        return zzll.B(tag) + primary + secondary
    }

    /**
     * Both zzll variants use the same B(tag) term and differ only in how many sizes they add.
     */
    fun computeSizeSum4(tag: Int, primary: Int, secondary: Int, tertiary: Int): Int {
        return zzll.B(tag) + primary + secondary + tertiary
    }

    /**
     * Integer division truncates before the offset is added, and multiplier * value can overflow
     * Int. Example: 3, 5, 4, 1, 10 gives 15/4 = 3, plus 1 is 4, then max(4, 10) returns 10.
     */
    fun scaleWithOffsetClamped(multiplier: Int, value: Int, scale: Int, offset: Int, minimum: Int): Int {
        return Math.max(multiplier * value / scale + offset, minimum)
    }

    fun addStringLength(extra: Int, value: String?): Int {
        // A null value turns into the text "null", so addStringLength(2, null) returns 6.
        return value.toString().length + extra
    }

    fun addRangeEnd(value: Int, range: IntRange): Int {
        // Only endInclusive is used, so an empty range such as 5..1 still returns 1 + value.
        return range.endInclusive + value
    }

    fun addUnsignedInt(base: UInt, increment: Int): UInt {
        // A negative increment converts to a large UInt, and the addition wraps modulo 2^32. For
        // example, 10u with -1 gives 9u.
        return base + increment.toUInt()
    }

    fun createPathStart(startDx: Float, startDy: Float): PathBuilder {
        return PathBuilder().moveTo(startDx, startDy)
    }

    fun applyToUByteElement(source: UByteArray, index: Int, transform: (UByte) -> Any?): Any? {
        // An index outside the array throws IndexOutOfBoundsException before transform runs. The
        // same holds for the three helpers below.
        return transform(source[index])
    }

    fun applyToUIntElement(source: UIntArray, index: Int, transform: (UInt) -> Any?): Any? {
        return transform(source[index])
    }

    fun applyToULongElement(source: ULongArray, index: Int, transform: (ULong) -> Any?): Any? {
        return transform(source[index])
    }

    fun applyToUShortElement(source: UShortArray, index: Int, transform: (UShort) -> Any?): Any? {
        return transform(source[index])
    }

    fun concatIntStringInt(capacity: Int, middle: Int, suffix: String?): String {
        // Despite the name, suffix is appended first and middle second, and capacity only presizes
        // the builder. For example, 8, 7, "ab" returns "ab7".
        return StringBuilder(capacity).append(suffix).append(middle).toString()
    }

    fun concatWithCapacity(capacity: Int, prefix: String?): String {
        return StringBuilder(capacity).append(prefix).toString()
    }

    fun concatThreeStrings(middle: Int, prefix: String?, suffix: String?): String {
        // The String? concatenation turns a null prefix or suffix into "null". For example, 3,
        // "a", "b" returns "ab3".
        return prefix + suffix + middle
    }

    fun concatFourStrings(capacity: Int, first: String?, second: String?, third: String?): String {
        return StringBuilder(capacity).append(first).append(second).append(third).toString()
    }

    fun appendLongAndString(value: Long, middle: String?, builder: StringBuilder): String {
        // The caller's builder is changed, and the string returned holds everything it contains,
        // not just the two new parts.
        builder.append(value)
        builder.append(middle)
        return builder.toString()
    }

    fun concatWithBuilder(prefix: String, suffix: StringBuilder?): String {
        return StringBuilder(prefix).append(suffix).toString()
    }

    fun putNewArrayList(map: LinkedHashMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        // Any list already stored under key is replaced, not reused. The new empty list is
        // returned so the caller can fill it while the map holds it.
        return ArrayList<Any?>().also { list -> map.put(key, list) }
    }

    fun putNewArrayListInMap(map: MutableMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        return ArrayList<Any?>().also { list -> map.put(key, list) }
    }

    // Checks both arguments against null, reporting the given parameter names.
    fun checkedIterator(
        result: Iterable<Any?>?,
        elementType: String,
        predicate: ((Any?) -> Any?)?,
        checkFunction: String
    ): Iterator<Any?> {
        Intrinsics.checkNotNullParameter(result, elementType)
        Intrinsics.checkNotNullParameter(predicate, checkFunction)
        // After the parameter check passes, result is non-null, so !! cannot throw here.
        return result!!.iterator()
    }

    fun buildClosedLinePath(
        builder: PathBuilder,
        endX: Float,
        endY: Float,
        nextX: Float,
        nextY: Float
    ): List<PathNode> =
        builder.lineTo(endX, endY).lineTo(nextX, nextY).close().nodes

    fun childFqName(childName: String, parent: FqName, parentName: String): FqName {
        val child = parent.child(Name.identifier(childName))
        // elementType-style naming aside, parentName is only the expression label that appears in
        // the exception if child is null.
        Intrinsics.checkNotNullExpressionValue(child, parentName)
        return child
    }

    /**
     * Returns nothing, so the caller reads the result from the builder's nodes afterwards.
     */
    fun buildVerticalClosedPath(builder: PathBuilder, x: Float, y: Float, height: Float) {
        builder.lineTo(x, y).verticalLineToRelative(height).close()
    }

    fun buildHorizontalVerticalPath(builder: PathBuilder, startX: Float, startY: Float, horizontalLength: Float, verticalLength: Float) {
        // The path is not closed, so later calls on the same builder continue from the end of the
        // vertical segment.
        builder.moveTo(startX, startY).horizontalLineToRelative(horizontalLength).verticalLineToRelative(verticalLength)
    }

    @Throws(Exception::class)
    fun closeResource(resource: AutoCloseable) {
        when (resource) {
            is AutoCloseable -> resource.close()
            is ExecutorService -> {
                // The shared common pool is never shut down here. Any other executor that is still
                // running gets shutdown() and is then awaited.
                if (resource !== ForkJoinPool.commonPool()) {
                    var terminated = resource.isTerminated
                    if (!terminated) {
                        resource.shutdown()
                        // Waits for termination; on interruption forces shutdown once and restores the flag afterwards.
                        var interrupted = false
                        while (!terminated) {
                            try {
                                // Each wait lasts up to one day, and the loop repeats until the
                                // executor reports it has terminated.
                                terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (_: InterruptedException) {
                                if (!interrupted) {
                                    resource.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }
            is TypedArray -> resource.recycle()
            is MediaMetadataRetriever -> resource.release()
            is MediaDrm -> resource.release()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * A null argument is appended as "null", and the builder keeps all four parts after the call.
     */
    fun appendAllStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }
}

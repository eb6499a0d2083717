/*
 * Reads reference attributes from a view's attribute set and labels each referenced resource as a
 * color or a drawable id. The single-id and list overloads both lead to the vararg version. That
 * version obtains one styled array for the sorted ids, pairs each id with its index, drops unset
 * entries, and recycles the array before wrapping the map in ResourceIds.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AnyRes
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.model.resource.ResourceIds

internal object ResourceIdUtils {

    /**
     * TypedArray returns this fallback when an attribute is absent, so it marks the entry as
     * unset.
     */
    private const val DEFAULT_RESOURCE_ID = -1

    @JvmStatic
    fun getResourceId(context: Context, attributeSet: AttributeSet, attributeId: Int): ResourceId? {
        return getResourceIds(context, attributeSet, listOf(attributeId)).get(attributeId)
    }

    @JvmStatic
    fun getResourceIds(context: Context, attributeSet: AttributeSet, attributeIds: List<Int>) =
        getResourceIds(context, attributeSet, *attributeIds.toIntArray())

    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        vararg attributeIds: Int
    ): ResourceIds {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, attributeIds.sortedArray())
        val resources = context.resources

        // The typed array is read with the ids sorted ascending, as it requires, so its index
        // follows ascending attribute id and the ids are sorted before pairing too; a caller's
        // order is not used.
        val resourceIds: Map<Int, ResourceId> = attributeIds
            .asSequence()
            .sorted()
            .mapIndexedNotNull { i, id ->
                getResourceId(typedArray, resources, i)?.let { id to it }
            }
            .toMap()
        // The array is recycled only after toMap has consumed the lazy sequence, because reading a
        // recycled TypedArray throws.
        typedArray.recycle()

        return ResourceIds(resourceIds)
    }

    private fun getResourceId(typedArray: TypedArray, resources: Resources, index: Int): ResourceId? {
        val resourceId = typedArray.getResourceId(index, DEFAULT_RESOURCE_ID)
        return when {
            resourceId == DEFAULT_RESOURCE_ID -> null
            // Any reference that is not a color, such as a layout or a string, is labelled as a
            // drawable.
            isColorResId(resourceId, resources) -> ColorResourceId(resourceId)
            else -> DrawableResourceId(resourceId)
        }
    }

    private fun isColorResId(@AnyRes id: Int, resources: Resources): Boolean {
        val typeValue = TypedValue()
        // Passing true resolves references, so a color that aliases another color still counts as
        // a color.
        resources.getValue(id, typeValue, true)

        // This range covers the ARGB8, RGB8, ARGB4 and RGB4 color int types.
        return (typeValue.type >= TypedValue.TYPE_FIRST_COLOR_INT)
                && (typeValue.type <= TypedValue.TYPE_LAST_COLOR_INT)
    }
}

// Stand-in for the bundled chat SDK's resource id models (read by ResourceIdUtils).
package io.channel.plugin.android.model.resource

sealed class ResourceId(val id: Int)

class ColorResourceId(id: Int) : ResourceId(id)

class DrawableResourceId(id: Int) : ResourceId(id)

class ResourceIds(private val ids: Map<Int, ResourceId>) {
    operator fun get(attributeId: Int): ResourceId? = ids[attributeId]
}

/*
 * Sorts files so that videos come before every other file, and treats all other pairs as equal.
 */
package io.channel.plugin.android.util

import com.dordavel.channel.plugin.android.model.rest.File
import java.util.Comparator

internal val fileComparator = Comparator<File> { o1, o2 ->
    val bothImages = o1?.isImage == true && o2?.isImage == true
    val bothVideos = o1?.isVideo == true && o2?.isVideo == true
    when {
        bothImages || bothVideos -> 0
        // A video placed against an image or any other file sorts first, and a null counts as a
        // non-video.
        o1?.isVideo == true -> -1
        o2?.isVideo == true -> 1
        else -> 0
    }
}

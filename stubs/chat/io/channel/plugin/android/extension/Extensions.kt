// Stand-in for the bundled chat SDK's small extensions (translation reads res/values ch_* texts).
@file:JvmName("Extensions")

package io.channel.plugin.android.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.global.ApiCall
import rx.Observable

fun <T> T?.orElse(other: T): T = this ?: other

fun <T> ifTrue(condition: Boolean, whenTrue: T, whenFalse: T): T = if (condition) whenTrue else whenFalse

val ViewGroup.children: Sequence<View> get() = (0 until childCount).asSequence().map { getChildAt(it) }

/** The text of a "ch.a.b" key (the string resource ch_a_b), or the key itself when there is none. */
fun translate(key: String, context: Context): String {
    val id = context.resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
    return if (id == 0) key else context.getString(id)
}

@JvmName("translateKey")
fun String.translate(context: Context): String = translate(this, context)

fun <T> Observable<T>.onComplete(block: () -> Unit): ApiCall<T> = ApiCall(this).onComplete(block)

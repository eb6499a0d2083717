/*
 * Generic helpers that merge an optional collection with either one optional item or a second
 * optional collection, keeping the first item for each mapKey value.
 */
@file:JvmName("HomeBundleKt")

package com.dordavel.channel.plugin.android.model.bundle

private fun <T> combineResponse(
    response: Collection<T>?,
    userChatResponse: T?,
    mapKey: (T) -> String,
) = (response.orEmpty() + listOfNotNull(userChatResponse)).distinctBy(mapKey)

private fun <T> combineResponses(
    response: Collection<T>?,
    userChatResponse: Collection<T>?,
    mapKey: (T) -> String,
) = (response.orEmpty() + userChatResponse.orEmpty()).distinctBy(mapKey)

/*
 * Maps the domain reissue request to its serializable data model by copying only the refresh
 * token. JvmName fixes the name of the Java facade class.
 */
@file:JvmName("PatchReissueRequestKt")

package com.belbetor.partners.data.model.auth

import com.belbetor.partners.domain.model.auth.PatchReissueRequestEntity

fun PatchReissueRequestEntity.toDataModel(): PatchReissueRequest {
    return PatchReissueRequest(refreshToken = refreshToken)
}

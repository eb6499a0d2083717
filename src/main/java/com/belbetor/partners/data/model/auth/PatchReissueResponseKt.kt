/*
 * Maps a PatchReissueResponse to a PatchReissueEntity, passing both tokens by position in declared
 * order.
 */
@file:JvmName("PatchReissueResponseKt")

package com.belbetor.partners.data.model.auth

import com.belbetor.partners.domain.model.auth.PatchReissueEntity

fun PatchReissueResponse.toEntity() = PatchReissueEntity(token, refreshToken)

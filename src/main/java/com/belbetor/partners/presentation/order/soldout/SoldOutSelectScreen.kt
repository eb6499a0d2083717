package com.belbetor.partners.presentation.order.soldout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.string.R

/**
 * Declared as a LazyItemScope extension so it can be passed straight to a lazy list's item slot;
 * the 48dp bottom padding leaves extra space below the note, more than the 24dp above it.
 */
internal val soldOutRejectNoteLambda: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 48.dp
        )
    Text(
        modifier = modifier,
        text = stringResource(id = R.string.order_sold_out_reject_note_text),
        color = gray5,
        style = PartnersTypography.body3
    )
}

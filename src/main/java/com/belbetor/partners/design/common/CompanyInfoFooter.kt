/*
 * Draws a full-width footer with a title text and a content text stacked vertically, both read
 * from string resources in the same gray color and typography. A caller may pass a modifier, which
 * is applied before the footer's own width, background and padding.
 */
package com.belbetor.partners.design.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray2
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.string.R

@Composable
fun CompanyInfoFooter(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any padding it adds lies outside the gray
    // background and the inner 16 by 24 dp padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(gray2)
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp,
            )
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.company_title_text),
            color = gray5,
            style = PartnersTypography.body4,
        )
        // Keeps 8 dp between the title and the content.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.company_content_text),
            color = gray5,
            style = PartnersTypography.body4,
        )
    }
}

/**
 * Shows the footer with its default modifier in the IDE preview.
 */
@Preview
@Composable
fun CompanyInfoFooterPreview() {
    CompanyInfoFooter()
}

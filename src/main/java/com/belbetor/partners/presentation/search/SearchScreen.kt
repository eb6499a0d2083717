package com.belbetor.partners.presentation.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.string.R as StringR

/**
 * The content description is a fixed literal rather than a string resource, so accessibility
 * services read the same text in every locale.
 */
internal val searchIconLambda : @Composable () -> Unit = {
    Image(
        imageVector = ImageVector.vectorResource(
            id = R.drawable.ic_search
        ),
        contentDescription = "search"
    )
}

/**
 * Header for the recent keywords list; it has no end padding and no fillMaxWidth, so the text
 * takes only its own width.
 */
internal val recentKeywordLambda: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier
        .padding(
            start = 16.dp,
            top = 16.dp,
            bottom = 16.dp
        )
    Text(
        text = stringResource(id = StringR.string.recent_keyword_text),
        modifier = modifier,
        color = gray5,
        style = PartnersTypography.body3,
    )
}

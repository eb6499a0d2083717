/*
 * Implements a keyword search page: a pinned input field above a scrollable list of recent
 * keywords. SearchRoute binds SearchViewModel to the stateless SearchScreen. It collects
 * SearchState, forwards every user action to a view model method, and turns the two
 * SearchSideEffect cases into the caller's back and navigation callbacks. The initial keyword from
 * the caller is handed to the view model once, when the route enters composition.
 * SearchKeywordItem renders one recent keyword with separate tap targets for searching and
 * deleting, and two top-level lambdas hold the search icon and the section label.
 */
package com.belbetor.partners.presentation.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import com.belbetor.partners.design.R as DesignR
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.common.PartnersGrayDivider
import com.belbetor.partners.design.common.PartnersTextField
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.domain.model.search.SearchKeywordEntity
import com.belbetor.partners.string.R as StringR
import com.belbetor.partners.util.extension.noRippleClickable
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * searchKeyword only seeds the view model. Afterwards the field shows the view model's state, not
 * this parameter.
 */
@Composable
fun SearchRoute(
    searchViewModel: SearchViewModel = hiltViewModel(),
    searchKeyword: String = "",
    onBackButtonClicked: () -> Unit = {},
    onSearchToOrderManagementScreen: (String) -> Unit = {},
) {
    val state by searchViewModel.collectAsState()
    // Navigation happens only through side effects, so the view model decides when to leave or
    // open the order management screen, and it supplies the keyword passed along.
    searchViewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is SearchSideEffect.PopBackStack -> {
                onBackButtonClicked.invoke()
            }
            is SearchSideEffect.SearchToOrderManagementScreen -> {
                onSearchToOrderManagementScreen.invoke(sideEffect.searchKeyword)
            }
        }
    }
    // Keyed on Unit, this runs once per entry into composition, so a later change to searchKeyword
    // is not re-sent.
    LaunchedEffect(Unit) {
        searchViewModel.initSearchKeyword(searchKeyword)
    }
    // Two overloads of onSearchButtonClicked are used: the no-argument one for the enter key and
    // the entity one for a tapped recent keyword.
    SearchScreen(
        searchViewState = state,
        onBackButtonClicked = { searchViewModel.onBackButtonClicked() },
        onSearchKeywordChanged = {
            searchViewModel.onSearchKeywordChanged(it)
        },
        onSearchButtonClicked = { searchViewModel.onSearchButtonClicked() },
        onDeleteKeyword = { searchViewModel.onDeleteSearchKeywordClicked(it) },
        onSearchKeyword = { searchViewModel.onSearchButtonClicked(it) },
    )
}

/**
 * The opt-in is required by stickyHeader below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchScreen(
    searchViewState: SearchState = SearchState(),
    onBackButtonClicked: () -> Unit = {},
    onSearchKeywordChanged: (String) -> Unit = {},
    onSearchButtonClicked: () -> Unit = {},
    onDeleteKeyword: (SearchKeywordEntity) -> Unit = {},
    onSearchKeyword: (SearchKeywordEntity) -> Unit = {},
) {
    Scaffold(
        topBar = {
            PartnersTopBar(
                title = stringResource(id = StringR.string.order_management_text),
                navigationIcon = DesignR.drawable.ic_arrow_left,
                onNavigationClick = onBackButtonClicked,
            )
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(paddingValues),
            ) {
                // The text field stays pinned at the top while the keyword list scrolls under it.
                stickyHeader {
                    PartnersTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = searchViewState.searchKeyword,
                        onValueChange = { onSearchKeywordChanged.invoke(it) },
                        placeholderText = stringResource(id = StringR.string.search_hint_text),
                        leadingIcon = searchIconLambda,
                        trailingIcon = {
                            Row(
                                modifier = Modifier.padding(
                                    end = if (searchViewState.searchKeyword.isNotEmpty()) {
                                        // 11dp of end padding applies only when the clear icon is
                                        // shown; with an empty field the cancel text sits with no
                                        // end padding.
                                        11.dp
                                    } else {
                                        0.dp
                                    },
                                ),
                                horizontalArrangement = Arrangement.spacedBy(3.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                if (searchViewState.searchKeyword.isNotEmpty()) {
                                    Image(
                                        imageVector = ImageVector.vectorResource(id = DesignR.drawable.ic_search_x),
                                        contentDescription = "close",
                                        modifier = Modifier.noRippleClickable {
                                            // Clearing goes through the normal change callback
                                            // with an empty string, so the view model sees it as
                                            // an ordinary edit.
                                            onSearchKeywordChanged.invoke("")
                                        },
                                    )
                                }
                                Text(
                                    text = stringResource(id = StringR.string.cancel_text),
                                    modifier = Modifier.noRippleClickable {
                                        // The cancel text uses the same handler as the top bar
                                        // arrow, which reaches the caller only through the
                                        // PopBackStack side effect.
                                        onBackButtonClicked.invoke()
                                    },
                                    color = gray5,
                                    style = PartnersTypography.body2,
                                )
                            }
                        },
                        maxLines = 1,
                        onEnterPressed = { onSearchButtonClicked.invoke() },
                    )
                }
                item {
                    PartnersGrayDivider()
                }
                // The label item is always present, even when there are no recent keywords.
                item(content = recentKeywordLambda)
                // Rows are addressed by index without keys, so a deletion shifts every later row
                // to a new position.
                items(searchViewState.recentKeywords.size) { index ->
                    SearchKeywordItem(
                        searchKeywordEntity = searchViewState.recentKeywords[index],
                        onSearchKeywordClicked = onSearchKeyword,
                        onDeleteKeywordClicked = onDeleteKeyword,
                    )
                }
            }
        },
    )
}

/**
 * Stateless row. Both callbacks receive the whole entity rather than just the keyword text.
 */
@Composable
fun SearchKeywordItem(
    searchKeywordEntity: SearchKeywordEntity,
    onSearchKeywordClicked: (SearchKeywordEntity) -> Unit,
    onDeleteKeywordClicked: (SearchKeywordEntity) -> Unit,
) {
    // Tapping anywhere in the row reports a search for this entity. The divider sits above each
    // row, so the first row also starts with one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                onSearchKeywordClicked.invoke(searchKeywordEntity)
            }
            .padding(horizontal = 16.dp),
    ) {
        PartnersDivider(thickness = 1.5.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) together with a single ellipsized line keeps a long keyword from pushing
            // the delete icon out of the row.
            Text(
                text = searchKeywordEntity.keyword,
                modifier = Modifier.weight(1f),
                color = black1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PartnersTypography.body2,
            )
            // The delete icon has its own handler inside the row's handler, and a tap on it is
            // reported to onDeleteKeywordClicked.
            Image(
                imageVector = ImageVector.vectorResource(id = DesignR.drawable.ic_close_x),
                contentDescription = "delete",
                modifier = Modifier.noRippleClickable {
                    onDeleteKeywordClicked.invoke(searchKeywordEntity)
                },
            )
        }
    }
}

/**
 * Passed as leadingIcon to the search text field.
 */
internal val searchIconLambda : @Composable () -> Unit = {
    Image(
        imageVector = ImageVector.vectorResource(
            id = DesignR.drawable.ic_search
        ),
        contentDescription = "search"
    )
}

/**
 * Section label above the recent keywords. It has no end padding, so the text can run to the right
 * edge.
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

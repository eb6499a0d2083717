/*
 * Shows a partner store's information page: the store details, POS settings, delivery groups with
 * fee tiers, and company details. MartInfoContract gets its state from a Hilt view model through
 * Orbit and starts both loads once. MartInfoScreen draws that state in a scaffold whose list body
 * comes from MartInfoLazyColumnContent, and shows a loading overlay on top.
 * MartInfoItemWithToolTip draws one label and value row, with an optional persistent tooltip.
 * MartDeliveryFee draws one fee tier, and the preview feeds MartInfoScreen a hand-built
 * MyPageState.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BasicTooltipBox
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberBasicTooltipState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.belbetor.partners.design.R
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.Black1
import com.belbetor.partners.design.theme.Gray3
import com.belbetor.partners.design.theme.Gray5
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.domain.model.mypage.DeliveryChargeAdditionalPolicyEntity
import com.belbetor.partners.domain.model.mypage.DeliveryChargeEntity
import com.belbetor.partners.domain.model.mypage.DeliveryGroupEntity
import com.belbetor.partners.domain.model.mypage.DeliveryTimeEntity
import com.belbetor.partners.domain.model.mypage.GetDeliveryGroupEntity
import com.belbetor.partners.presentation.mypage.MartInfo
import com.belbetor.partners.presentation.mypage.MyPageState
import com.belbetor.partners.presentation.mypage.MyPageViewModel
import com.belbetor.partners.presentation.mypage.PosInfo
import com.belbetor.partners.util.formatCurrency
import com.belbetor.partners.util.extension.noRippleClickable
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Entry point for navigation: the view model defaults to the Hilt-scoped instance, and
 * navigatePopUp is passed straight through as the top bar's back action.
 */
@Composable
fun MartInfoContract(
    myPageViewModel: MyPageViewModel = hiltViewModel(),
    navigatePopUp: () -> Unit = {}
) {
    // Orbit's collectAsState turns the view model's state flow into Compose state, so each new
    // state emission recomposes MartInfoScreen with the latest value.
    val state by myPageViewModel.collectAsState()

    // Keyed on Unit, so recompositions caused by the loaded state do not run the loads again; they
    // run once each time this composable enters composition.
    LaunchedEffect(Unit) {
        myPageViewModel.getMartInfo()
        myPageViewModel.getDeliveryGroups()
    }

    MartInfoScreen(
        myPageState = state,
        onBackButtonClicked = navigatePopUp
    )
}

/**
 * Lays out a fixed 112.dp label column and a content text that takes the rest of the width. When
 * isToolTipNeed is true, an icon after the label anchors a tooltip card with a close button, and a
 * tap on either the label or the icon shows it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun MartInfoItemWithToolTip(
    title: String,
    content: String,
    isToolTipNeed: Boolean = false,
    tooltipString: String = "",
    @DrawableRes tooltipIconRes: Int = R.drawable.ic_tooltip
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Two constraint references: the label row, and the content text that is positioned
        // relative to it.
        val (tooltipValue, tooltipContent) = createRefs()
        var moreInfoPosition by remember { mutableStateOf(0.dp) }
        var anchorPosition by remember { mutableStateOf(0.dp) }
        var tooltipPosition by remember { mutableStateOf(0.dp) }
        // Measured height of the tooltip card, written from the card's onGloballyPositioned;
        // because it is state read during composition, a change recreates the position provider
        // below.
        var tooltipHeight by remember { mutableStateOf(0.dp) }
        // show() and dismiss() on the tooltip state are suspend functions, so every click and
        // dismiss lambda launches them in this composition-bound scope.
        val coroutineScope = rememberCoroutineScope()
        // Layout coordinates arrive in pixels; the density converts them to dp before they are
        // stored in the dp states above.
        val density = LocalDensity.current

        // The spacing is the negated sum of the measured card height and tooltipPosition. On the
        // first show the height is still 0.dp, so the spacing is zero; once a card measures, for
        // example, 90.dp, the spacing becomes -90.dp, which shifts the tooltip by its own height
        // toward the anchor.
        val tooltipPositionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(
            spacingBetweenTooltipAndAnchor = -tooltipHeight - tooltipPosition
        )

        // Persistent, so the tooltip does not time out on its own; it closes only through the
        // close button or the popup's dismiss request, and it starts hidden.
        val tooltipState = rememberBasicTooltipState(initialIsVisible = false, isPersistent = true)

        // The label column is pinned to the parent's top-start corner with a fixed width, so long
        // titles wrap inside 112.dp.
        Row(
            modifier = Modifier
                .constrainAs(tooltipValue) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .width(112.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The title also opens the tooltip, without a ripple, so the user does not have to hit
            // the small icon.
            Text(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        with(density) {
                            moreInfoPosition = coordinates.positionInParent().y.toDp()
                        }
                    }
                    .noRippleClickable(
                        onClick = {
                            coroutineScope.launch {
                                tooltipState.show()
                            }
                        }
                    ),
                text = title,
                style = PartnersTypography.body2,
                color = Gray5
            )

            // The tooltip box and its icon are only composed when the flag is set; otherwise the
            // row holds only the title.
            if (isToolTipNeed) {
                // enableUserInput lets the box's own gestures, such as a long press on the anchor,
                // also show the tooltip, alongside the explicit click handlers.
                BasicTooltipBox(
                    positionProvider = tooltipPositionProvider,
                    tooltip = {
                        Popup(
                            alignment = Alignment.Center,
                            onDismissRequest = {
                                coroutineScope.launch {
                                    tooltipState.dismiss()
                                }
                            },
                            properties = PopupProperties()
                        ) {
                            // onGloballyPositioned comes first in the chain, so it reports the
                            // full card height that feeds tooltipHeight and the spacing above; the
                            // horizontal padding does not change that height.
                            Card(
                                modifier = Modifier
                                    .onGloballyPositioned {
                                        with(density) {
                                            tooltipHeight = it.size.height.toDp()
                                        }
                                    }
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .background(Color.White, shape = RoundedCornerShape(8.dp))
                                    .shadow(6.dp)
                            ) {
                                Column(modifier = Modifier.padding(12.dp)) {
                                    // Puts the 20.dp close button at the end of the card's top
                                    // edge, above the tooltip text.
                                    Row(
                                        horizontalArrangement = Arrangement.End,
                                        modifier = Modifier.fillMaxWidth()
                                            .padding(3.dp)
                                    ) {
                                        IconButton(
                                            modifier = Modifier.size(20.dp),
                                            onClick = {
                                                coroutineScope.launch {
                                                    tooltipState.dismiss()
                                                }
                                            }
                                        ) {
                                            // Color.Unspecified keeps the drawable's own colors
                                            // instead of tinting it with the content color.
                                            Icon(
                                                modifier = Modifier.size(20.dp),
                                                painter = painterResource(id = R.drawable.ic_keyboard_dispose),
                                                tint = Color.Unspecified,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                    // Small gap between the close button row and the explanation
                                    // text.
                                    Spacer(modifier = Modifier.height(2.dp))
                                    Text(
                                        text = tooltipString,
                                        style = PartnersTypography.body2
                                    )
                                }
                            }
                        }
                    },
                    state = tooltipState,
                    enableUserInput = true,
                ) {
                    // The icon is the tooltip's anchor, and its position drives where the position
                    // provider places the popup; the 2.dp top padding moves it slightly down
                    // within the label row.
                    Icon(
                        painter = painterResource(id = tooltipIconRes),
                        tint = Color.Unspecified,
                        contentDescription = null,
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                with(density) {
                                    anchorPosition = coordinates.positionInParent().y.toDp()
                                }
                            }
                            .padding(top = 2.dp)
                            .noRippleClickable(
                                onClick = {
                                    coroutineScope.launch {
                                        tooltipState.show()
                                    }
                                }
                            )
                    )
                }
            }
        }

        Text(
            modifier = Modifier
                .constrainAs(tooltipContent) {
                    // The content starts after the 112.dp label column and shares its top edge, so
                    // long labels wrap inside the column instead of pushing the content down; it
                    // ends at the parent's end, so long content wraps there.
                    start.linkTo(tooltipValue.end)
                    end.linkTo(parent.end)
                    top.linkTo(tooltipValue.top)
                    // fillToConstraints makes the width exactly the space between the label column
                    // and the parent's end, rather than the text's natural width.
                    width = Dimension.fillToConstraints
                },
            text = content,
            style = PartnersTypography.body2,
            color = Black1
        )
    }
}

/**
 * Defaults let the preview and tests call it with no arguments. The background is applied before
 * the scaffold padding, so white fills the whole area while the list content is inset below the
 * top bar.
 */
@Composable
fun MartInfoScreen(
    myPageState: MyPageState = MyPageState(),
    onBackButtonClicked: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            PartnersTopBar(
                navigationIcon = R.drawable.ic_arrow_left,
                onNavigationClick = onBackButtonClicked,
                title = "마트정보"
            )
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(innerPadding),
            content = MartInfoLazyColumnContent(myPageState)
        )

        // Composed after the list in the same content slot, so the loading screen is drawn over
        // the list for as long as isLoading stays true.
        if (myPageState.isLoading) {
            LoadingScreen()
        }
    }
}

/**
 * One fee tier row: the order amount range takes 60% of the width and the fee takes 40%, with a
 * thin 34.dp divider between them that takes no weight.
 */
@Composable
fun MartDeliveryFee(
    deliveryCharge: DeliveryChargeEntity
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {

        // A bounded tier reads as the formatted start, then a tilde, then the formatted end
        // followed by "미만" (below); a null end marks the open-ended top tier, which reads as the
        // start followed by "이상" (or more).
        val suffix = if (deliveryCharge.orderAmountRangeEnd != null) {
            " ~ " + formatCurrency(deliveryCharge.orderAmountRangeEnd) + " 미만"
        } else {
            " 이상"
        }

        // Padding sits after the weight, so the 8.dp top and bottom padding lies inside the 60%
        // share and sets the row's height together with the divider.
        Text(
            modifier = Modifier.weight(0.6f).padding(top= 8.dp, bottom = 8.dp),
            text = formatCurrency(deliveryCharge.orderAmountRangeStart) + suffix,
            style = PartnersTypography.body2,
            textAlign = TextAlign.Center,
            color = Black1
        )

        PartnersDivider(
            modifier = Modifier.width(0.5.dp).height(34.dp),
            color = Gray3
        )

        // A zero fee is shown as "무료" (free); any other value, negative ones included, goes
        // through formatCurrency.
        val value = if (deliveryCharge.deliveryIntercept == 0) "무료" else {
            formatCurrency(deliveryCharge.deliveryIntercept)
        }
        Text(
            modifier = Modifier.weight(0.4f).padding(top= 8.dp, bottom = 8.dp),
            text = value,
            style = PartnersTypography.subtitle2,
            textAlign = TextAlign.Center,
            color = Black1
        )
    }
}

/**
 * Builds a full MyPageState by hand so every section of the list renders in the preview without a
 * view model or network.
 */
@Preview(showBackground = true)
@Composable
fun MartInfoScreenPreview() {
    val martInfoList = listOf(
        MartInfo("마트명", "샘플마트"),
        MartInfo("마트 주소", "샘플시 예시구 예시로 1"),
        MartInfo("마트 영업시간", "오전 09:00 ~ 오후 05:30"),
        MartInfo("마트 휴무일", "연중휴무"),
        MartInfo("마트 전화번호", "000-0000-0000"),
        MartInfo("만나서 결제", "사용 (지역화폐 미사용)"),
    )

    // Three entries set isTooltipNeed, which gives the preview rows that carry the tooltip flag.
    val posInfo = listOf(
        PosInfo("포스 업체", "투게더스"),
        PosInfo("가격 연동", "사용", isTooltipNeed = true),
        PosInfo("매장판매 연동", "사용", isTooltipNeed = true),
        PosInfo("재고 연동", "미사용", isTooltipNeed = true)
    )

    // One delivery group with a single open-ended fee tier (null range end) and two delivery-time
    // entries; the area list holds one string that itself contains a comma.
    val deliveryInfo = GetDeliveryGroupEntity(
        deliveryGroups = listOf(
            DeliveryGroupEntity(
                deliveryAreas = listOf("보성읍, 벌교읍"),
                deliveryCharges = listOf(
                    DeliveryChargeEntity(0f, 0, 30000, null)
                ),
                deliveryTimes = listOf(
                    DeliveryTimeEntity(
                        dayOfWeeks = listOf("월", "금"),
                        humanReadableDayOfWeeks = "월 ~ 금",
                        null,
                        null
                    ),
                    DeliveryTimeEntity(
                        dayOfWeeks = listOf("토"),
                        humanReadableDayOfWeeks = "토",
                        null,
                        null
                    )
                ),
                deliveryChargeAdditionalPolicy = DeliveryChargeAdditionalPolicyEntity("additionalPolicy", 0f, 0)
            )
        ),
        deliveryNotice = "당일배달 주문 마감시간 이후 주문시, 1영업일 소요됩니다."
    )

    val infoList = listOf(
        MartInfo("대표자명", "샘플마트"),
        MartInfo("사업자 번호", "000-00-00000"),
    )

    // Only the four lists are set; every other MyPageState field keeps its default, isLoading
    // included, which decides whether the overlay appears.
    MartInfoScreen(
        MyPageState(
            martInfoList = martInfoList,
            posInfoList = posInfo,
            deliveryGroupList = deliveryInfo,
            martCompanyInfo = infoList
        )
    )
}

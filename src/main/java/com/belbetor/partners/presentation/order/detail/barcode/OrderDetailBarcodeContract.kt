/*
 * Shows the screen for entering an order product's barcode. OrderDetailBarcodeContract reads state
 * from OrderDetailViewModel through Orbit and passes the edit and register callbacks to
 * OrderDetailBarcodeScreen. That screen needs only state and callbacks, so it can be rendered from
 * its defaults without a view model. Inside a Scaffold it lays out a top bar, a cancel/register
 * button row, a lazy list of input items ending in a fixed notice, and a loading overlay.
 * OrderBarcodeProductItem draws one product as a thumbnail beside info rows taken from the shared
 * OrderDetailState.
 */
package com.belbetor.partners.presentation.order.detail.barcode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.PartnersTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.belbetor.partners.design.R
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersBorderButton
import com.belbetor.partners.design.common.PartnersMainButton
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.presentation.order.detail.OrderDetailItemInfo
import com.belbetor.partners.presentation.order.detail.OrderDetailSideEffect
import com.belbetor.partners.presentation.order.detail.OrderDetailState
import com.belbetor.partners.presentation.order.detail.OrderDetailViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Footer content for the barcode list: a thick divider with 24dp above and below, then a gray
 * notice text. Because it is typed as a LazyItemScope extension, the screen can pass it straight
 * to item as its content.
 */
internal val footerBarcodeListComposable: @Composable LazyItemScope.() -> Unit = {
    PartnersDivider(
        modifier = Modifier.padding(vertical = 24.dp),
        thickness = 8.dp
    )

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        text = "*등록하기 클릭 시, 즉시 바코드 입력 처리되니 유의 바랍니다.\n*이미 처리된 기능은 되돌릴 수 없으니, 신중히 처리 부탁드립니다.",
        style = PartnersTypography.body3,
        color = gray5
    )
}

@Composable
fun OrderDetailBarcodeContract(
    viewModel: OrderDetailViewModel = hiltViewModel(),
    onBackButtonClicked: () -> Unit = {}
) {

    // Delegated read of the Orbit state, so the screen recomposes each time the view model emits a
    // new OrderDetailState.
    val state by viewModel.collectAsState()

    // Only SuccessPutBarcode is handled: after a successful registration it reuses the back
    // callback to leave the screen. Every other OrderDetailSideEffect is ignored here.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is OrderDetailSideEffect.SuccessPutBarcode -> onBackButtonClicked()
            else -> {}
        }
    }

    // The view model's methods are passed as references, so each text edit and each register tap
    // go to the view model and come back only through state.
    OrderDetailBarcodeScreen(
        orderDetailBarcodeState = state,
        onBackButtonClicked = onBackButtonClicked,
        onBarcodeTextChanged = viewModel::onBarcodeTextChanged,
        onPutBarcodeButtonClicked = viewModel::onPutBarcodeButtonClicked
    )
}

/**
 * Every parameter has a default, so the screen composes with an empty OrderDetailState and no-op
 * callbacks.
 */
@Composable
fun OrderDetailBarcodeScreen(
    orderDetailBarcodeState: OrderDetailState = OrderDetailState(),
    onBackButtonClicked: () -> Unit = {},
    onBarcodeTextChanged: (String) -> Unit = {},
    onPutBarcodeButtonClicked: () -> Unit = {},
) {

    Scaffold(
        topBar = {
            PartnersTopBar(
                navigationIcon = R.drawable.ic_arrow_left,
                onNavigationClick = onBackButtonClicked,
                title = "\uc800\uc6b8\uc0c1\ud488 \ubc14\ucf54\ub4dc \uc785\ub825"
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(8.dp)
                    .background(Color.White)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel calls the same callback as the top bar's navigation icon, so it leaves
                // without submitting. Both buttons have weight 1f, so they split the row evenly.
                PartnersBorderButton(
                    modifier = Modifier.weight(1f),
                    text = "\ucde8\uc18c\ud558\uae30",
                    false,
                    onClick = onBackButtonClicked
                )
                // The length check uses equality, so a 17- or 19-character entry both keep the
                // button disabled.
                PartnersMainButton(
                    modifier = Modifier.weight(1f),
                    // Registering is only possible once the barcode has exactly 18 characters
                    enabled = orderDetailBarcodeState.barcodeEditText.length == 18,
                    text = "\ub4f1\ub85d\ud558\uae30",
                    onClick = onPutBarcodeButtonClicked
                )
            }
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(innerPadding)
        ) {
            // The product, then the field (fully controlled by state: each edit goes to the view
            // model and the shown text only changes once barcodeEditText is updated there) with
            // its error text, then the notice.
            BarcodeInputItems(orderDetailBarcodeState, onBarcodeTextChanged)(this)
            // The footer is added after the input items, so the notice always ends the list.
            item(content = footerBarcodeListComposable)
        }

        // LoadingScreen is emitted after the list inside the Scaffold content, so it is drawn over
        // the list while isLoading is true. It ignores innerPadding.
        if (orderDetailBarcodeState.isLoading) {
            LoadingScreen()
        }
    }
}

/**
 * Draws one product row. The thumbnail sits on the left and the info column sits 16dp to its
 * right, both aligned to the top.
 */
@Composable
fun OrderBarcodeProductItem(
    modifier: Modifier = Modifier,
    orderProduct: OrderProductEntity,
    orderDetailState: OrderDetailState = OrderDetailState(),
    index: Int,
    orderDetailBarcodeScreenType: Boolean = false,
    onBarCodeEditClicked: (OrderProductEntity) -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The same placeholder drawable shows while the thumbnail loads and when loading fails.
        AsyncImage(
            model = orderProduct.thumbnail,
            contentDescription = "product image",
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(id = R.drawable.thumbnail_placeholder),
            error = painterResource(id = R.drawable.thumbnail_placeholder),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The rows come from the state's selectedBarcodeProductInfo, not from the product, so
            // an empty list leaves only the image.
            orderDetailState.selectedBarcodeProductInfo.forEach {
                // Null numeric fields of the product become 0 before they reach the row. The edit
                // callback is wrapped so it reports this row's orderProduct.
                OrderDetailItemInfo(
                    title = it.title,
                    state = orderDetailState,
                    content = it.content,
                    partialRejectCount = orderProduct.partialRejectCount ?: 0,
                    rejectQuantity = orderProduct.rejectQuantity ?: 0,
                    price = orderProduct.price ?: 0,
                    quantity = orderProduct.quantity ?: 0,
                    refundQuantity = orderProduct.refundQuantity ?: 0,
                    fixBarCode =  orderProduct.fixedBarcode,
                    productType = orderProduct.type,
                    orderDetailBarcodeScreenType = orderDetailBarcodeScreenType,
                    onBarCodeEditClicked = { onBarCodeEditClicked(orderProduct) },
                )
            }
        }
    }
}

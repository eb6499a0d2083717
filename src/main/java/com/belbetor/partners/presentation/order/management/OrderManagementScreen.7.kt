/*
 * Draws the cells of an order management screen: a count card for one dashboard order state, a
 * header cell for a table, and a cell showing an order's communication id above its paid date. The
 * count card works out from the passed-in selected state whether it is highlighted, and sends its
 * own state back through the callback on tap. The order cell picks colours and underline from the
 * order's state.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray3
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.design.theme.orange3
import com.belbetor.partners.domain.model.order.AllOrderState
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.util.convertDateTime
import com.belbetor.partners.util.extension.noRippleClickable

/**
 * Shows the state name above its count in an 80dp card; the caller owns the selection and passes
 * it back in as state.
 */
@Composable
fun OrderManagementCountItem(
    modifier: Modifier = Modifier,
    orderState: GetOrdersStateCountEntity,
    state: DashBoardOrderState? = null,
    onOrderStateButtonClick: (DashBoardOrderState) -> Unit = {},
) {
    // With the default null state nothing matches, so every card draws unselected; only the one
    // card whose state equals the passed state gets the orange fill and border.
    val isSelected = state == orderState.state
    Column(
        modifier = modifier
            .height(80.dp)
            .shadow(
                elevation = 1.dp,
                shape = MaterialTheme.shapes.medium
            )
            .background(
                color = if (isSelected) orange3 else Color.White,
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.dp,
                color = if (isSelected) orange1 else gray3,
                shape = MaterialTheme.shapes.medium
            )
            .padding(vertical = 16.dp)
            .noRippleClickable {
                // Sends this card's own state, not the selected one, so the caller can store it
                // and recompose with it as the new selection.
                onOrderStateButtonClick(orderState.state)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = orderState.state.stateName,
            color = gray5,
            style = PartnersTypography.body3
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = orderState.count.toString(),
            color = black1,
            style = PartnersTypography.title1
        )
    }
}

/**
 * Header text for a table column, centred by default; pass another TextAlign to align it
 * differently.
 */
@Composable
fun TitleTableCell(text: String, alignment: TextAlign = TextAlign.Center) {
    Text(
        text = text,
        color = gray5,
        style = PartnersTypography.body3,
        modifier = Modifier.padding(vertical = 12.dp),
        textAlign = alignment,
    )
}

/**
 * The order state drives the styling; with a null orderContent neither state check matches, so the
 * id is orange and underlined and the date black.
 */
@Composable
fun OrderNumTableCell(
    communicationId: String = "",
    paidDate: String = "",
    orderContent: OrdersContentEntity? = null
) {
    Column(
        modifier = Modifier.padding(vertical = 13.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A cancelled order shows a gray id with no underline; any other state, including
        // rejected, gets an orange underlined id.
        Text(
            text = communicationId,
            color = if (orderContent?.orderState == AllOrderState.ORDER_CANCEL) gray5 else orange1,
            textDecoration = if (orderContent?.orderState != AllOrderState.ORDER_CANCEL) TextDecoration.Underline else null,
            textAlign = TextAlign.Center,
            style = PartnersTypography.body2
        )
        // Unlike the id, the date turns gray for rejected orders as well as cancelled ones.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = paidDate.convertDateTime(),
            color = if (orderContent?.orderState == AllOrderState.ORDER_CANCEL || orderContent?.orderState == AllOrderState.ORDER_REJECT) gray5 else black1,
            textAlign = TextAlign.Center,
            style = PartnersTypography.body4
        )
    }
}

/*
 * Draws the order progress bar inside a lazy list item. It creates one column per
 * OrderDetailStateType value, from left to right in declaration order, and each column has a label
 * above an icon. Right-arrow images separate the columns. The column whose enum name equals the
 * order's orderState is shown in orange1 with its active icon. When orderState is "ORDER_REJECT",
 * the last column is instead relabelled and highlighted as a rejection. Construct it with an
 * OrderDetailState and call invoke from an item scope.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.gray3
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.design.theme.PartnersTypography

/**
 * Holds the screen state; only getDetailOrderEntity.orderState is read from it here.
 */
internal class OrderDetailStateItemContent(
    private val state: OrderDetailState
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.apply {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween, // 양 쪽 끝을 기준으로 나열 간격 양 쪽 끝까지 최대한 확장
                verticalAlignment = Alignment.Top
            ) {
                // values() returns the constants in declaration order, which sets the order of the
                // steps; the last index is the slot that the rejection display replaces.
                val states = OrderDetailStateType.values()
                states.forEachIndexed { index, state ->

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally, // 내부 요소 가운데 정렬
                        verticalArrangement = Arrangement.Center // 아이템을 가운데 정렬한다.
                    ) {

                        // 주문 거절 상태이면 마지막 단계를 주문거절로 표시
                        Text(
                            text = if (index == states.size - 1 && this@OrderDetailStateItemContent.state.getDetailOrderEntity.orderState == "ORDER_REJECT") "주문거절"
                            else state.stateName,
                            color = if (index == states.size - 1 && this@OrderDetailStateItemContent.state.getDetailOrderEntity.orderState == "ORDER_REJECT") orange1 else if (this@OrderDetailStateItemContent.state.getDetailOrderEntity.orderState == state.name) orange1 else gray4,
                            style = PartnersTypography.body3
                        )

                        Spacer(modifier = Modifier.height(6.dp))

                        // The icon follows the same precedence as the label colour. A rejection on
                        // the last column wins first. Otherwise an exact name match picks
                        // stateActiveIcon, and anything else gets stateIcon. For example, if
                        // orderState equals the second constant's name, only the second column
                        // shows its active icon.
                        Image(
                            imageVector = ImageVector.vectorResource(
                                if (index == states.size - 1 && this@OrderDetailStateItemContent.state.getDetailOrderEntity.orderState == "ORDER_REJECT") R.drawable.ic_order_reject_active
                                else if (this@OrderDetailStateItemContent.state.getDetailOrderEntity.orderState == state.name) state.stateActiveIcon
                                else state.stateIcon
                            ),
                            contentDescription = "state icon"
                        )

                    }
                        // Arrows go only between columns, so N states produce N-1 arrows. Each
                        // arrow takes weight 0.5f of the Row's remaining width. After centring
                        // vertically, the 20dp top padding moves the arrow's content down.
                        if (index != states.size - 1) {
                            Image(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                                contentDescription = "arrow right",
                                modifier = Modifier
                                    .weight(0.5f)
                                    .align(Alignment.CenterVertically)
                                    .padding(top = 20.dp),
                                colorFilter = ColorFilter.tint(gray3)
                            )
                        }
                }
            }
        }
    }
}

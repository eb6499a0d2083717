/*
 * Shows a modal dialog where the user picks mart delivery or Dada express for an order and then
 * confirms or dismisses. The dialog holds no state of its own. Which radio button is checked comes
 * only from orderDetailState.dadaSelectedDeliveryState, and each tap only reports the chosen
 * DeliveryTypeState through radioButtonClicked. The caller must write that choice back into the
 * state for the check mark to move. The caller must also hide the dialog in its confirm, dismiss
 * and dismiss-request handlers.
 */
package com.belbetor.partners.presentation.order.detail.dada

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.presentation.order.detail.OrderDetailState
import com.belbetor.partners.util.extension.noRippleClickable

/**
 * onDismissRequest fires on a back press or a tap outside, while onDisMissClicked fires only from
 * the dismiss button, so a caller can handle the two differently; with the default empty
 * radioButtonClicked the selection can never change.
 */
@Composable
fun DadaOrderDialog(
    modifier: Modifier = Modifier,
    orderDetailState: OrderDetailState = OrderDetailState(),
    boldTitle: String? = null,
    title: String? = null,
    message: String,
    confirmButtonText: String,
    dismissButtonText: String,
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit,
    onDisMissClicked: () -> Unit,
    radioButtonClicked: (DeliveryTypeState) -> Unit = {}
) {
    // The caller's modifier is applied to the rounded Surface, not the inner padded Column, so any
    // size it sets wraps the whole card.
    Dialog(
        onDismissRequest = onDismissRequest,
        content = {
            Surface(
                modifier = modifier,
                shape = RoundedCornerShape(10.dp)
            ) {
                Column(modifier = Modifier.padding(20.dp)) {
                    // Both headers are optional; a null one adds no Text, so the dialog can open
                    // straight on the message.
                    if (boldTitle != null) {
                        Text(text = boldTitle, fontWeight = FontWeight.Bold)
                    }
                    if (title != null) {
                        Text(text = title)
                    }
                    Text(text = message)
                    // Delivery type choice: mart delivery or Dada express
                    Column {
                        // Each row is the radio button and its label; tapping either picks that
                        // type, so message and labels tell the two options apart.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A state value that matches neither option leaves both buttons
                            // unchecked.
                            RadioButton(
                                selected = orderDetailState.dadaSelectedDeliveryState == DeliveryTypeState.MART_DELIVERY,
                                onClick = { radioButtonClicked(DeliveryTypeState.MART_DELIVERY) }
                            )
                            Text(text = DeliveryTypeState.MART_DELIVERY.stateName, modifier = Modifier.noRippleClickable { radioButtonClicked(DeliveryTypeState.MART_DELIVERY) })
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(
                                selected = orderDetailState.dadaSelectedDeliveryState == DeliveryTypeState.DADA_EXPRESS,
                                onClick = { radioButtonClicked(DeliveryTypeState.DADA_EXPRESS) }
                            )
                            Text(text = DeliveryTypeState.DADA_EXPRESS.stateName, modifier = Modifier.noRippleClickable { radioButtonClicked(DeliveryTypeState.DADA_EXPRESS) })
                        }
                    }
                    // The buttons are right-aligned, dismiss first and confirm last; neither
                    // closes the dialog, and confirm passes no selection, so its handler must read
                    // the choice from the state.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        TextButton(onClick = { onDisMissClicked() }) {
                            Text(text = dismissButtonText)
                        }
                        TextButton(onClick = { onConfirmClick() }) {
                            Text(text = confirmButtonText)
                        }
                    }
                }
            }
        }
    )
}

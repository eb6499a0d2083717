/*
 * Draws the header row of the order table: a full-width gray strip split into four weighted
 * columns, each centering one localized title through TitleTableCell. Column widths come only from
 * the weights, so the order of the inner rows is the left-to-right column order.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belbetor.partners.design.theme.Gray2
import com.belbetor.partners.string.R

// Title row of the order table: order number, receiver, status and delivery method headers.
@Composable
fun OrderManagementTableTitleCell() {
  // Every child is weighted, so together they take all the width and SpaceBetween has no spare
  // space to spread.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(Gray2),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
  ) {
    // Weights are relative: 0.3 plus three times 0.2333333 sums to about 1, so this column gets
    // roughly 30% of the width and each other column about 23.3%.
    Row(
      modifier = Modifier
        .weight(0.3f),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      TitleTableCell(stringResource(id = R.string.order_number_text))
    }
    // Changing any one weight resizes all four columns, since each column gets its weight divided
    // by the total.
    Row(
      modifier = Modifier
        .weight(0.2333333f),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      TitleTableCell(stringResource(id = R.string.order_receiver_text))
    }
    Row(
      modifier = Modifier
        .weight(0.2333333f),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      TitleTableCell(stringResource(id = R.string.order_status_text))
    }
    Row(
      modifier = Modifier
        .weight(0.2333333f),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      TitleTableCell(stringResource(id = R.string.delivery_method_text))
    }
  }
}

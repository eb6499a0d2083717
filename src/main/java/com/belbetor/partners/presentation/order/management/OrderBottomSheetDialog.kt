/*
 * Three modal bottom sheets for filtering orders: one picks a period, one picks a single date with
 * the platform DatePicker, and one picks an order state with a NumberPicker. Each reads a shared
 * OrderManagementState and reports choices only through callbacks, so the caller owns all state
 * changes. Tapping a start or end date in the period sheet emits a StartEndDateType. The date
 * sheet then reads selectedStartEndDateType to choose which date to start from, so the caller must
 * set it before showing that sheet. Both picker sheets keep the current pick in plain local
 * variables written by view listeners and read only when the button is pressed.
 */
package com.belbetor.partners.presentation.order.management

import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.belbetor.partners.design.common.PartnersMainButton
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray1
import com.belbetor.partners.design.theme.gray3
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.string.R
import com.belbetor.partners.util.parseDate
import com.belbetor.partners.util.extension.noRippleClickable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderDateFilterBottomSheetDialog(
  state: OrderManagementState = OrderManagementState(),
  onDateFilterClick: (DateFilterCase) -> Unit = {},
  onButtonClick: () -> Unit = {},
  onSelectDateBottomSheetDialog: (StartEndDateType) -> Unit = {},
  onDismiss: () -> Unit = {},
) {
  // An empty dragHandle lambda shows no handle; the other two sheets do the same.
  ModalBottomSheet(
    onDismissRequest = { onDismiss() },
    containerColor = Color.White,
    dragHandle = {},
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = stringResource(R.string.period_text),
        modifier = Modifier
          .padding(vertical = 12.dp),
        color = black1,
        style = PartnersTypography.subtitle2,
      )
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Each DateFilterCase entry becomes one equal-weight segment of a joined control. Only the
        // outer corners are rounded: index 0 gets the left corners, the last index gets the right
        // corners, and middle segments are square. With a single entry, index 0 matches first and
        // only the left side is rounded.
        DateFilterCase.entries.forEachIndexed { index, dateFilterCase ->
          val shape = when (index) {
            0 -> {
              RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
            }
            DateFilterCase.entries.size - 1 -> {
              RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
            }
            else -> {
              RoundedCornerShape(0.dp)
            }
          }
          Text(
            text = dateFilterCase.typeName,
            modifier = Modifier
              .border(
                width = 1.dp,
                color = if (state.dateFilter == dateFilterCase) orange1 else gray3,
                shape = shape,
              )
              .weight(1f)
              .padding(vertical = 12.dp)
              .noRippleClickable { onDateFilterClick(dateFilterCase) },
            color = if (state.dateFilter == dateFilterCase) orange1 else gray5,
            style = PartnersTypography.body2,
            textAlign = TextAlign.Center,
          )
        }
      }
      Spacer(modifier = Modifier.height(8.dp))
      // Outside the INPUT period the row gets a gray fill to show the dates are read-only; in
      // INPUT it is transparent.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .background(
            color = if (state.dateFilter != DateFilterCase.INPUT) gray1 else Color.Transparent,
            shape = RoundedCornerShape(8.dp),
          )
          .border(
            width = 1.dp,
            color = gray3,
            shape = RoundedCornerShape(8.dp),
          )
          .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Stored dates use hyphens but are shown with dots, so "2024-03-05" displays as
        // "2024.03.05".
        Text(
          text = state.startDate.replace("-", "."),
          modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically)
            .noRippleClickable {
              // Dates can only be picked for the custom input period
              if (state.dateFilter == DateFilterCase.INPUT) {
                onSelectDateBottomSheetDialog(StartEndDateType.START_DATE)
              }
            },
          color = gray5,
          style = PartnersTypography.body2,
          textAlign = TextAlign.Center,
        )
        Text(
          text = "-",
          color = black1,
          style = PartnersTypography.body2,
          textAlign = TextAlign.Center,
        )
        Text(
          text = state.endDate.replace("-", "."),
          modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically)
            .noRippleClickable {
              // Same guard as the start date: outside INPUT, a tap does nothing.
              if (state.dateFilter == DateFilterCase.INPUT) {
                onSelectDateBottomSheetDialog(StartEndDateType.END_DATE)
              }
            },
          color = gray5,
          style = PartnersTypography.body2,
          textAlign = TextAlign.Center,
        )
      }
      Spacer(modifier = Modifier.height(28.dp))
      // The apply callback carries no value, so the caller must apply the filter from its own
      // state.
      PartnersMainButton(
        text = stringResource(R.string.apply_text),
        onClick = onButtonClick,
      )
      Spacer(modifier = Modifier.padding(24.dp))
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderDateNumberPickerBottomSheetDialog(
  state: OrderManagementState = OrderManagementState(),
  onDateCheckButtonClicked: (String) -> Unit = {},
  onDismiss: () -> Unit = {},
) {
  // Any type other than START_DATE, including null, opens the picker on the end date.
  val localDate = if (state.selectedStartEndDateType == StartEndDateType.START_DATE) {
    state.startDate.parseDate()
  } else {
    state.endDate.parseDate()
  }
  // These are plain locals, not Compose state, so listener writes cause no recomposition. They are
  // re-derived from state whenever the function recomposes.
  var selectedItemYear = localDate.first.toInt()
  // The month is held as parseDate's second component plus one. The init call below subtracts one
  // again, so the DatePicker receives that component unchanged: a component of 2 is stored as 3
  // and passed back as 2.
  var selectedItemMonth = localDate.second.toInt() + 1
  var selectedItemDay = localDate.third.toInt()

  ModalBottomSheet(
    onDismissRequest = { onDismiss() },
    containerColor = Color.White,
    dragHandle = {},
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 26.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Box(
        modifier = Modifier
          .fillMaxWidth(),
        contentAlignment = Alignment.Center,
      ) {
        // The factory creates the DatePicker once. update runs on first composition and on
        // recompositions, re-seeding the picker from the locals and re-registering the change
        // listener each time.
        AndroidView(
          factory = { context -> DatePicker(context) },
          update = { datePicker ->
            // DatePicker months are zero-based
            datePicker.init(selectedItemYear, selectedItemMonth - 1, selectedItemDay) { _, year, month, day ->
              selectedItemYear = year
              // The listener's month is zero-based, so adding one makes the value one-based for
              // the formatted result.
              selectedItemMonth = month + 1
              selectedItemDay = day
            }
          },
        )
      }

      // The emitted date is zero-padded: March 5 2024 becomes "2024-03-05".
      PartnersMainButton(
        modifier = Modifier
          .padding(horizontal = 16.dp),
        text = stringResource(R.string.confirm_text),
        onClick = {
          onDateCheckButtonClicked("%d-%02d-%02d".format(selectedItemYear, selectedItemMonth, selectedItemDay))
        },
      )
      Spacer(modifier = Modifier.padding(24.dp))
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderStateFilterBottomSheetDialog(
  state: OrderManagementState = OrderManagementState(),
  onButtonClick: (DashBoardOrderState) -> Unit = {},
  onDismiss: () -> Unit = {},
) {
  // A null selection starts the picker on ALL. The variable is then overwritten by the picker's
  // listener.
  var selectedOrderState = state.selectedOrderState ?: DashBoardOrderState.ALL

  ModalBottomSheet(
    onDismissRequest = { onDismiss() },
    containerColor = Color.White,
    dragHandle = {},
  ) {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
      ) {
        // The NumberPicker is configured only in factory and has no update block. It therefore
        // keeps its own position across recompositions and does not re-read state.
        AndroidView(
          factory = { context ->
            NumberPicker(context).apply {
              val orderStates = DashBoardOrderState.values()
              minValue = 0
              // Values run from 0 to size - 1, one index per enum constant. displayedValues comes
              // from the same array, so its length matches the range.
              maxValue = orderStates.size - 1
              // The Korean state names are displayed.
              displayedValues = orderStates.map { it.stateName }.toTypedArray()
              // selectedOrderState is always an enum constant, so indexOf finds it.
              value = orderStates.indexOf(selectedOrderState)
              // newValue is an index into orderStates, which maps it back to the constant.
              setOnValueChangedListener { _, _, newValue ->
                selectedOrderState = orderStates[newValue]
              }
            }
          },
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        )
      }

      // This sends the last state scrolled to, or the initial one if the picker was never moved.
      PartnersMainButton(
        modifier = Modifier
          .padding(horizontal = 16.dp),
        text = stringResource(R.string.apply_text),
        onClick = {
          onButtonClick(selectedOrderState)
        },
      )
      Spacer(modifier = Modifier.padding(24.dp))
    }
  }
}

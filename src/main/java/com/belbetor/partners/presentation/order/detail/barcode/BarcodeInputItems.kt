/*
 * Adds the barcode-entry section of a lazy list in three keyed items: a title built from the order
 * detail state, a labelled single-line barcode field with an optional error message beneath it,
 * and an item with empty content. Field and error text are read from OrderDetailState, and each
 * edit is passed on to onBarcodeTextChanged.
 */
package com.belbetor.partners.presentation.order.detail.barcode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetor.partners.design.common.PartnersBasicTextField
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.red1
import com.belbetor.partners.presentation.order.detail.OrderDetailState

/**
 * Because it is a function of LazyListScope, an instance can be passed wherever a lazy list
 * content builder is expected, and each call appends the same three items in this order.
 */
internal class BarcodeInputItems(
    private val orderDetailBarcodeState: OrderDetailState,
    private val onBarcodeTextChanged: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(contents: LazyListScope) {
        contents.item(key = BARCODE_INPUT_KEY_TITLE) {
            BarcodeTitleContent(
                orderDetailBarcodeState,
            )
        }
        contents.item(key = BARCODE_INPUT_KEY_EDITTEXT) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                // The three refs place the label, field and error text relative to one another
                // through the constraint helpers.
                val (inputTitle, inputEdit, inputErrorText) = createRefs()
                Text(
                    text = "저울 바코드",
                    modifier = Modifier.constrainAs(inputTitle) { titleConstraint(inputEdit) },
                    color = gray5,
                    style = PartnersTypography.body2,
                )
                val errorMessage = orderDetailBarcodeState.putBarcodeErrorMessage
                // An empty message means no error. For example, "" passes false to the field and
                // leaves out the error text.
                val isError = errorMessage.isNotEmpty()
                // The field shows the state's barcodeEditText, and typed input goes only to
                // onBarcodeTextChanged.
                PartnersBasicTextField(
                    modifier = Modifier
                        .constrainAs(inputEdit) { inputConstraint(inputTitle) }
                        .padding(start = 24.dp),
                    value = orderDetailBarcodeState.barcodeEditText,
                    onValueChange = { onBarcodeTextChanged(it) },
                    placeholderText = "저울 바코드는 총 18자리입니다.",
                    isLoginError = isError,
                    maxLines = 1,
                )
                // When there is no error, inputErrorText is created but never constrained or
                // shown.
                if (isError) {
                    Text(
                        text = errorMessage,
                        modifier = Modifier.constrainAs(inputErrorText) { errorConstraint(inputEdit) },
                        color = red1,
                        style = PartnersTypography.body3,
                    )
                }
            }
        }
        // This item has a key but composes nothing.
        contents.item(
            key = BARCODE_INPUT_KEY_BUTTONS,
            content = {},
        )
    }

    private companion object {
        const val BARCODE_INPUT_KEY_TITLE = "barcord_input_item"
        const val BARCODE_INPUT_KEY_EDITTEXT = "barcord_input_edtitext"
        const val BARCODE_INPUT_KEY_BUTTONS = "barcord_input_bottom"
    }
}

/*
 * Two composable text inputs share the theme's typography and colors, with one built on the
 * Material3 TextField and the other on BasicTextField. The caller owns the text: each field shows
 * value and reports edits through onValueChange. In both, onEnterPressed sets the keyboard action.
 * When it is supplied, the IME shows Search and calls it, and the border shrinks to zero width.
 * When it is absent, the IME shows Done, which clears focus, and a 1dp rounded border is drawn.
 * isLoginError turns the border red1, and readOnly fills the background with gray1.
 */
package com.belbetor.partners.design.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.gray1
import com.belbetor.partners.design.theme.gray3
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.design.theme.red1

/**
 * The Material container and indicator colors are all transparent, so only the border and
 * background from the modifier are visible. isError goes to TextField's own error state, while
 * isLoginError only recolors the border. passwordMode masks the text with
 * PasswordVisualTransformation. singleLine is false and maxLines defaults to Int.MAX_VALUE, so the
 * field grows with its content.
 */
@Composable
fun PartnersTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholderText: String = "",
    passwordMode: Boolean = false,
    isError: Boolean = false,
    isLoginError: Boolean = false,
    readOnly: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    onEnterPressed: (() -> Unit)? = null,
) {

    // The focus manager is read during composition so that the onDone lambda can later remove
    // focus from the field.
    val focusManager = LocalFocusManager.current
    // The border shape is 0dp when onEnterPressed is set, but the background keeps its 8dp
    // corners. For example, a search field with readOnly true gets no border width and a gray1
    // background with rounded corners.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .border(
                if (onEnterPressed == null) 1.dp else 0.dp,
                if (isLoginError) red1 else gray3,
                RoundedCornerShape(if (onEnterPressed == null) 8.dp else 0.dp)
            )
            .background(
                if (readOnly) gray1 else Color.Transparent,
                RoundedCornerShape(8.dp)
            ),
        readOnly = readOnly,
        textStyle = PartnersTypography.body2,
        placeholder = { Text(text = placeholderText, modifier = Modifier.wrapContentHeight(Alignment.CenterVertically), color = gray4, style = PartnersTypography.body2, textAlign = TextAlign.Start) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = if(passwordMode) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = if (onEnterPressed != null) ImeAction.Search else ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
            onSearch = {
                onEnterPressed?.invoke()
            }
        ),
        singleLine = false,
        maxLines = maxLines,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    )
}

/**
 * This field has no icons, error state or password masking. Its placeholder is drawn by hand in
 * decorationBox instead of through a placeholder slot.
 */
@Composable
fun PartnersBasicTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholderText: String = "",
    readOnly: Boolean = false,
    isLoginError: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    onEnterPressed: (() -> Unit)? = null,
) {

    // This focus manager serves the same purpose as in PartnersTextField and is cleared by the
    // Done action.
    val focusManager = LocalFocusManager.current
    // padding comes after border and background in the chain, so the 12dp gap sits inside the
    // border and background, between them and the text.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .border(
                if (onEnterPressed == null) 1.dp else 0.dp,
                if (isLoginError) red1 else gray3,
                RoundedCornerShape(if (onEnterPressed == null) 8.dp else 0.dp)
            )
            .background(
                if (readOnly) gray1 else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        readOnly = readOnly,
        textStyle = PartnersTypography.body2,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = if (onEnterPressed != null) ImeAction.Search else ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
            onSearch = {
                onEnterPressed?.invoke()
            }
        ),
        singleLine = false,
        maxLines = maxLines,
        visualTransformation = VisualTransformation.None,
        decorationBox = { innerTextField ->
            if (value.isEmpty()) {
                // The placeholder appears only while value is empty. innerTextField() is still
                // called afterward in every case, because decorationBox must invoke it for the
                // editable text to appear.
                Text(
                    text = placeholderText,
                    color = gray4,
                    style = PartnersTypography.body2,
                )
            }
            innerTextField()
        }
    )
}

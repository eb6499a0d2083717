package com.belbetor.partners.design.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray5

/**
 * Confirmation dialog: an optional bold title, an optional content text, and a row of two
 * buttons, cancel on the left (bordered) and the action on the right (filled orange).
 *
 * The parameters are named the way every caller uses them: [leftButtonText] is the label of the
 * action, [rightButtonText] the label of the cancel button, [onClickLeft] runs on cancel (the left
 * button) and [onClickRight] runs the action (the right button). So the left button reads
 * [rightButtonText] and runs [onClickLeft]; the right one reads [leftButtonText] and runs
 * [onClickRight]. For example `leftButtonText = "전환하기", rightButtonText = "취소하기"` shows
 * [취소하기] [전환하기], and "전환하기" runs `onClickRight`.
 *
 * With [singleButton] only the action button is drawn. Back press or an outside tap calls
 * [onDismissRequest].
 */
@Composable
fun PartnersDialog(
    title: String? = null,
    content: String? = null,
    leftButtonText: String,
    rightButtonText: String = "",
    onClickLeft: () -> Unit = {},
    onClickRight: () -> Unit,
    onDismissRequest: () -> Unit,
    singleButton: Boolean = false,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            title?.let {
                Text(text = it, color = black1, style = PartnersTypography.subtitle1, textAlign = TextAlign.Center)
            }
            if (title != null && content != null) {
                Spacer(modifier = Modifier.height(8.dp))
            }
            content?.let {
                Text(text = it, color = gray5, style = PartnersTypography.body2, textAlign = TextAlign.Center)
            }
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (!singleButton) {
                    PartnersBorderButton(
                        modifier = Modifier.weight(1f),
                        text = rightButtonText,
                        buttonMode = false,
                        smallMode = true,
                        onClick = onClickLeft,
                    )
                }
                PartnersMainButton(
                    modifier = Modifier.weight(1f),
                    text = leftButtonText,
                    smallMode = true,
                    onClick = onClickRight,
                )
            }
        }
    }
}

@Preview
@Composable
fun PartnersDialogPreview() {
    PartnersDialog(
        title = "[1234]",
        content = "주문을 승인하시겠습니까?",
        leftButtonText = "승인하기",
        rightButtonText = "취소하기",
        onClickRight = {},
        onDismissRequest = {},
    )
}

/*
 * A Material 3 button with 8 dp rounded corners and a 1 dp border. Its colours and height come
 * from the parameters.
 */
package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.NEUTRAL_50

/**
 * borderColor defaults to textColor, so an outlined button needs only a text colour; height is in
 * dp, e.g. 40 gives a 40 dp tall button.
 */
@Composable
internal fun RoundedSquareButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = NEUTRAL_50,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = textColor,
    height: Int = 40,
    textStyle: TextStyle = TextStyle.Default,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(height.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
        border = BorderStroke(1.dp, borderColor),
    ) {
        // Setting the colour here overrides any colour that textStyle carries.
        Text(text = text, style = textStyle, color = textColor)
    }
}

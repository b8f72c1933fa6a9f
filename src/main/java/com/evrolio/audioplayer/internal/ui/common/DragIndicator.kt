/*
 * Draws a small pill-shaped handle bar, centred horizontally in the parent column, with fixed gaps
 * above and below it.
 */
package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.fromHex

@Composable
fun ColumnScope.DragIndicator() {
    // Modifier.align is available here only because this is a ColumnScope extension, so the
    // indicator must be called from inside a Column.
    Column(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The indicator takes 8 dp above the bar, then 5 dp for the bar, then 25 dp below it, for
        // a fixed height of 8 + 5 + 25 = 38 dp.
        Spacer(modifier = Modifier.height(8.dp))
        // The bar is 75 by 5 dp. A 32 dp corner radius is larger than half of the 5 dp height, so
        // both ends come out fully rounded.
        Box(
            modifier =
                Modifier
                    .size(75.dp, 5.dp)
                    .background(
                        color = Color.fromHex("#D9D9D9"),
                        shape = RoundedCornerShape(32.dp),
                    ),
        )
        Spacer(modifier = Modifier.height(25.dp))
    }
}

/*
 * Keeps three composable lambdas as object-level singletons. Each one is built once through
 * composableLambdaInstance with its own integer key, and all three draw the same handle. Callers
 * invoke them as a Function2 that takes a Composer and an Int.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.theme.gray3

// Each lambda draws the bottom sheet's drag handle.
@Suppress("ktlint:standard:annotation", "UNCHECKED_CAST")
object OrderBottomSheetDragHandles {
  /**
   * The distinct keys keep each lambda a separate composition group. Because these fields are var,
   * they can be reassigned.
   */
  internal var `lambda-1`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      699730276,
      false,
      @Composable {
        // The bar is 56×4dp and takes 32dp of height in total (8 top + 4 bar + 20 bottom). The
        // 100dp radius is larger than half the height, so both ends render fully rounded.
        Box(Modifier.padding(top = 8.dp, bottom = 20.dp).width(56.dp).height(4.dp).background(gray3, RoundedCornerShape(100.dp)))
      },
    ) as Function2<Composer, Int, Unit>

  internal var `lambda-2`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -697330614,
      false,
      @Composable {
        // This modifier chain matches the other two lambdas, so changing the handle's look means
        // editing all three.
        Box(Modifier.padding(top = 8.dp, bottom = 20.dp).width(56.dp).height(4.dp).background(gray3, RoundedCornerShape(100.dp)))
      },
    ) as Function2<Composer, Int, Unit>

  internal var `lambda-3`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -2056987692,
      false,
      @Composable {
        Box(Modifier.padding(top = 8.dp, bottom = 20.dp).width(56.dp).height(4.dp).background(gray3, RoundedCornerShape(100.dp)))
      },
    ) as Function2<Composer, Int, Unit>
}

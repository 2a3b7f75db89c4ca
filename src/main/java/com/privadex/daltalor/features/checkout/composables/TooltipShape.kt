package com.privadex.daltalor.features.checkout.composables

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.daltalor.design.utils.toPx

/**
 * Rounded rectangle plus a 15dp triangle that hangs below the bottom edge, outside the given size,
 * with its tip 40dp from the start edge.
 */
class TooltipShape(private val radius: Dp) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()

        val width = size.width
        val height = size.height

        // Tamaño del triángulo
        val triangleWidth = 15.dp.toPx(density)
        val triangleHeight = 15.dp.toPx(density)

        // Radio de las esquinas del tooltip
        val cornerRadius = radius.toPx(density)

        // Posición del triángulo en el eje X
        val triangleOffsetX = 40.dp.toPx(density).let {
            when (layoutDirection) {
                LayoutDirection.Ltr -> it
                // In right-to-left layouts the tip is measured from the right edge: width 300px at
                // density 2 puts the tip at 300 - 80 = 220px.
                LayoutDirection.Rtl -> (width - it)
            }
        }

        // Dibujar el tooltip
        path.apply {
            // Esquina superior izquierda
            moveTo(cornerRadius, 0f)

            // Borde superior y esquina superior derecha
            lineTo(width - cornerRadius, 0f)
            // Both control points sit on the square corner, so this rounds the corner but not as a
            // true circular arc.
            cubicTo(width, 0f, width, 0f, width, cornerRadius)

            // Borde derecho y esquina inferior derecha
            lineTo(width, height - cornerRadius)
            cubicTo(width, height, width, height, width - cornerRadius, height)

            // Borde inferior con el triángulo
            lineTo(triangleOffsetX + (triangleWidth / 2) * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1), height) // Inicio del triángulo
            lineTo(triangleOffsetX, height + triangleHeight) // Vértice del triángulo
            lineTo(triangleOffsetX - (triangleWidth / 2) * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1), height) // Fin del triángulo

            // Esquina inferior izquierda
            lineTo(cornerRadius, height)
            cubicTo(0f, height, 0f, height, 0f, height - cornerRadius)

            // Esquina superior izquierda
            lineTo(0f, cornerRadius)
            cubicTo(0f, 0f, 0f, 0f, cornerRadius, 0f)

            close()
        }

        // Generic, because the path is neither a plain rect nor a rounded rect.
        return Outline.Generic(path)
    }
}

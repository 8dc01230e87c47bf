/*
 * Stand-in for the Spotlight library (com.takusemba:spotlight, not served by any registry): a plain
 * overlay that dims the activity but for the current target's rounded rectangle, centred on its
 * anchor, and shows the target's overlay view at that anchor. Only the members the app calls.
 */
package com.takusemba.spotlight

import android.view.View

import com.takusemba.spotlight.shape.RoundedRectangle

class Target private constructor(
    val shape: RoundedRectangle,
    val anchorX: Float,
    val anchorY: Float,
    val overlay: View
) {
    class Builder {
        private var shape = RoundedRectangle(0f, 0f, 0f)
        private var anchorX = 0f
        private var anchorY = 0f
        private var overlay: View? = null

        fun setShape(shape: RoundedRectangle) = apply { this.shape = shape }
        fun setAnchor(x: Float, y: Float) = apply { anchorX = x; anchorY = y }
        fun setOverlay(overlay: View) = apply { this.overlay = overlay }
        fun build() = Target(shape, anchorX, anchorY, overlay!!)
    }
}

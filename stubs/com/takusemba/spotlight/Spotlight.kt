/*
 * Stand-in for the Spotlight library (com.takusemba:spotlight, not served by any registry): a plain
 * overlay that dims the activity but for the current target's rounded rectangle, centred on its
 * anchor, and shows the target's overlay view at that anchor. Only the members the app calls.
 */
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

class Spotlight private constructor(
    private val activity: Activity,
    private val targets: List<Target>,
    private val backgroundColorRes: Int,
    private val duration: Long,
    private val interpolator: TimeInterpolator
) {
    private val container = FrameLayout(activity)
    private var index = -1

    init {
        // The dimmed screen takes the touches that would reach the activity below it.
        container.isClickable = true
        container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> placeOverlay() }
    }

    fun start() {
        container.background = Dim(ContextCompat.getColor(activity, backgroundColorRes))
        (activity.window.decorView as ViewGroup).addView(
            container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.alpha = 0f
        container.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator)
        show(0)
    }

    /** Moves to the next target; past the last one the spotlight finishes. */
    fun next() {
        if (index + 1 < targets.size) show(index + 1) else finish()
    }

    /** Moves back one target; on the first one it stays. */
    fun previous() {
        if (index > 0) show(index - 1)
    }

    fun finish() {
        container.removeAllViews()
        (container.parent as? ViewGroup)?.removeView(container)
        index = -1
    }

    private fun show(position: Int) {
        index = position
        container.removeAllViews()
        container.addView(
            targets[position].overlay,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        container.invalidate()
    }

    /** The background colour over the whole screen but the current target's shape, which stays lit. */
    private inner class Dim(color: Int) : ColorDrawable(color) {
        override fun draw(canvas: Canvas) {
            val target = targets.getOrNull(index) ?: return super.draw(canvas)
            val halfWidth = target.shape.width / 2
            val halfHeight = target.shape.height / 2
            val lit = Path()
            lit.addRoundRect(
                target.anchorX - halfWidth, target.anchorY - halfHeight,
                target.anchorX + halfWidth, target.anchorY + halfHeight,
                target.shape.radius, target.shape.radius, Path.Direction.CW
            )
            canvas.save()
            canvas.clipOutPath(lit)
            super.draw(canvas)
            canvas.restore()
        }
    }

    /** Puts the overlay at its target's anchor, kept inside the screen. */
    private fun placeOverlay() {
        val overlay: View = container.getChildAt(0) ?: return
        val target = targets[index]
        overlay.x = target.anchorX.coerceIn(0f, maxOf(0, container.width - overlay.width).toFloat())
        overlay.y = target.anchorY.coerceIn(0f, maxOf(0, container.height - overlay.height).toFloat())
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = listOf()
        private var backgroundColorRes = android.R.color.black
        private var duration = 0L
        private var interpolator: TimeInterpolator = TimeInterpolator { it }

        fun setTargets(targets: List<Target>) = apply { this.targets = targets }
        fun setBackgroundColor(colorRes: Int) = apply { backgroundColorRes = colorRes }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun setAnimation(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }
        fun build() = Spotlight(activity, targets, backgroundColorRes, duration, interpolator)
    }
}

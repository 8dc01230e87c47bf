/*
 * Custom view that plays the dark_check_180 animation once, centred, using the Movie API. The
 * animation is decoded in init. onDraw records the first draw's uptime as the start and draws the
 * frame for the elapsed time. It invalidates itself until that time reaches the movie's duration,
 * then holds the last frame.
 */
package com.prinotix.sapaadcds.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import com.prinotix.sapaadcds.R

import org.greenrobot.eventbus.EventBus

class DarkGifView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var mMovie: Movie? = null
    private var mMovieStart: Long = 0
    var bus: EventBus = EventBus.getDefault()

    init {
        isFocusable = true
        val stream = context.resources.openRawResource(R.drawable.dark_check_180)
        mMovie = Movie.decodeStream(stream)
        stream.close()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)

        val now = SystemClock.uptimeMillis()
        // Zero means "not started", so the clock starts at the first draw rather than at
        // construction.
        if (mMovieStart == 0L) { // first time
            mMovieStart = now
        }
        if (mMovie != null) {

            var relTime = (now - mMovieStart).toInt()

            // Example: with a 1200 ms duration drawn 1500 ms after start, relTime clamps to 1200,
            // so the last frame is shown and no further redraw is requested.
            if (relTime > mMovie!!.duration()) {
                relTime = mMovie!!.duration()
            }

            mMovie!!.setTime(relTime)
            // Subtracting half the movie's size from half the view's size centres the frame in
            // both directions.
            mMovie!!.draw(canvas, (width / 2 - mMovie!!.width() / 2.0f),
                    (height / 2 - mMovie!!.height() / 2.0f))

            if (relTime < mMovie!!.duration()) {
                invalidate()
            }

        }
    }
    /**
     * Carries one flag, copied from the constructor argument into completed.
     */
    class GifDrawCompleted (value: Boolean) {

        var completed: Boolean = false

        init {
            completed= value
        }

    }

}

/*
 * Custom view that plays a checkmark animation once, centred, using the Movie API. It uses the
 * green animation normally, or dark_check_180 when GlobalValues.modeDark is set while the view is
 * built. onDraw times frames from the first draw and redraws itself until the elapsed time reaches
 * the movie's duration, then holds the last frame. Its drawing logic and nested GifDrawCompleted
 * match DarkGifView; only the resource choice differs.
 */
package com.prinotix.sapaadcds.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import com.prinotix.sapaadcds.GlobalValues
import com.prinotix.sapaadcds.R

import java.io.InputStream

import org.greenrobot.eventbus.EventBus

class SuccessGifView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var mMovie: Movie? = null
    private var mMovieStart: Long = 0
    var bus: EventBus = EventBus.getDefault()

    init {
        isFocusable = true
        val stream:InputStream
        // The resource is chosen once, at construction; changing modeDark later does not swap an
        // existing view's animation.
        if(!GlobalValues.modeDark) {
            stream= context.resources.openRawResource(R.drawable.green_checkmark_animation_180)
        }
        else{
            stream=context.resources.openRawResource(R.drawable.dark_check_180)
        }
        // Movie.decodeStream returns null if the resource cannot be decoded, in which case onDraw
        // paints only the transparent fill.
        mMovie = Movie.decodeStream(stream)
        stream.close()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)

        val now = SystemClock.uptimeMillis()
        if (mMovieStart == 0L) { // first time
            mMovieStart = now
        }
        if (mMovie != null) {

            // Elapsed uptime in milliseconds; for example, a start at 10000 and now 10400 selects
            // the frame at 400.
            var relTime = (now - mMovieStart).toInt()

            if (relTime > mMovie!!.duration()) {
                relTime = mMovie!!.duration()
            }

            mMovie!!.setTime(relTime)
            mMovie!!.draw(canvas, (width / 2 - mMovie!!.width() / 2.0f),
                    (height / 2 - mMovie!!.height() / 2.0f))

            // Redraws are requested only while frames remain; once relTime equals the duration,
            // the view stops scheduling them.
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

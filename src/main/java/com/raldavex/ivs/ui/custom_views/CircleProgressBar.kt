/*
 * Draws a circular progress ring: a full background oval and an arc that starts at the top and
 * sweeps in proportion to progress over max. The XML attributes are read once in init, and the
 * property setters keep the paints in step and redraw. onMeasure forces a square size and fills
 * the rectangle that onDraw uses, so drawing depends on a measure pass having run first.
 * setProgressWithAnimation moves the progress property over time through its setter.
 */
package com.raldavex.ivs.ui.custom_views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.raldavex.ivs.R

class CircleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Android measures angles clockwise from the 3 o'clock direction, so -90 puts the arc's start
     * at 12 o'clock.
     */
    private val startAngle = -90
    private var backgroundPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var progressRect: RectF? = null

    /**
     * As an ARGB int, -0x1 is opaque white.
     */
    var colorProgress = -0x1
        set(value) {
            // While init reads the attributes, the paints are still null, so the ?. calls skip
            // them; the paints are then built from these fields.
            field = value
            progressPaint?.color = value
            invalidate()
            requestLayout()
        }

    var colorBackground = Color.GRAY
        set(value) {
            field = value
            backgroundPaint?.color = value
            invalidate()
            requestLayout()
        }

    /**
     * The value is not clamped, so progress above max asks for a sweep larger than 360 degrees.
     * Only invalidate is needed, because the size does not depend on progress.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    var min = 0
        set(value) {
            field = value
            invalidate()
        }

    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidthProgress = 10f
        set(value) {
            field = value
            progressPaint?.strokeWidth = value
            invalidate()
            requestLayout()
        }

    var strokeWidthBackground = 10f
        set(value) {
            field = value
            backgroundPaint?.strokeWidth = value
            invalidate()
            requestLayout()
        }

    init {
        init(context, attrs)
    }

    /**
     * The typed array is recycled in finally, so it is released even if reading an attribute
     * throws.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        progressRect = RectF()
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0)
        try {
            strokeWidthProgress =
                a.getDimension(R.styleable.CircleProgressBar_progressBarThickness, strokeWidthProgress)
            strokeWidthBackground =
                a.getDimension(R.styleable.CircleProgressBar_progresBarBackgroundThickness, strokeWidthBackground)
            progress = a.getFloat(R.styleable.CircleProgressBar_progress, progress)
            colorProgress = a.getInt(R.styleable.CircleProgressBar_progressbarColor, colorProgress)
            colorBackground = a.getInt(R.styleable.CircleProgressBar_progressbarBackgroundColor, colorBackground)
            min = a.getInt(R.styleable.CircleProgressBar_min, min)
            max = a.getInt(R.styleable.CircleProgressBar_max, max)
        } finally {
            a.recycle()
        }

        // The paints are built after the attributes are read, so they take the XML colours and
        // thicknesses.
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorBackground
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthBackground
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorProgress
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthProgress
            // The round cap applies only to the progress arc, which gives it rounded ends over the
            // plain background ring.
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background oval uses the rectangle inset for the progress stroke, so both strokes
        // are centred on the same circle.
        canvas.drawOval(progressRect!!, backgroundPaint!!)
        // For example, progress 25 with max 100 gives a sweep of 90 degrees, a quarter ring
        // running from the top to 3 o'clock.
        val angle = 360 * progress / max
        canvas.drawArc(progressRect!!, startAngle.toFloat(), angle, false, progressPaint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The side is the smaller of the two sizes; for example, 300x200 measures as 200x200, and
        // a 10 px stroke gives the rectangle (5, 5, 195, 195).
        val min = Math.min(width, height)
        setMeasuredDimension(min, min)
        // Inset the oval by half the progress stroke so the arc stays inside the view
        progressRect!!.set(
            strokeWidthProgress / 2 + 0f,
            strokeWidthProgress / 2 + 0f,
            min - strokeWidthProgress / 2,
            min - strokeWidthProgress / 2
        )
    }

    /**
     * ObjectAnimator finds setProgress from the name "progress" and animates from the current
     * value to the target over 1.5 s, slowing at the end. Each frame goes through the setter,
     * which redraws.
     */
    fun setProgressWithAnimation(progress: Float) {
        val objectAnimator = ObjectAnimator.ofFloat(
            this,
            "progress",
            progress
        )
        objectAnimator.duration = 1500
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.start()
    }
}

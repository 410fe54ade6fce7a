package com.example.challenges.custom_views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.example.challenges.R

/** A circle progress bar that fills in a clockwise direction. */
class CircleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so -90 starts the arc at 12 o'clock.
     */
    private val startAngle: Int = -90

    /** The thickness of the progress indicator. */
    private var progressStrokeWidth: Float = 10f

    /** The rectangle that bounds the circle of the progress bar. */
    private lateinit var progressBounds: RectF
    private lateinit var backgroundPaint: Paint
    private lateinit var progressPaint: Paint

    private var min: Int = 0
    private var max: Int = 100

    /** The progress value that determines what portion of the bar is filled. */
    private var progress: Float = 0f

    /** The color of the progress indicator. */
    private var colorProgress: Int = Color.WHITE

    /**
     * The color of the background bar.
     */
    private var colorBackground: Int = Color.GRAY

    /** The thickness of the outer background bar. */
    private var backgroundStrokeWidth: Float = 10f

    /**
     * Keep this block below the property declarations. Initializers run in textual order, so a
     * field declared after it would overwrite the value read from XML.
     */
    init {
        initFromAttributes(context, attrs)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet) {
        progressBounds = RectF()
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With both default style arguments 0, only XML attributes and theme values apply.
        // Otherwise the field defaults above remain.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressBar,
            0, 0
        )
        try {
            progressStrokeWidth = typedArray.getDimension(
                R.styleable.CircleProgressBar_progressBarThickness,
                progressStrokeWidth
            )
            backgroundStrokeWidth = typedArray.getDimension(
                R.styleable.CircleProgressBar_progresBarBackgroundThickness,
                backgroundStrokeWidth
            )
            progress = typedArray.getFloat(
                R.styleable.CircleProgressBar_progress,
                progress
            )
            colorProgress = typedArray.getInt(
                R.styleable.CircleProgressBar_progressbarColor,
                colorProgress
            )
            colorBackground = typedArray.getInt(
                R.styleable.CircleProgressBar_progressbarBackgroundColor,
                colorBackground
            )
            min = typedArray.getInt(
                R.styleable.CircleProgressBar_min,
                min
            )
            max = typedArray.getInt(
                R.styleable.CircleProgressBar_max,
                max
            )
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle()
        }
        // Set up the paint with the stroke width
        backgroundPaint.color = colorBackground
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = backgroundStrokeWidth

        // Set up the paint with the stroke width
        progressPaint.color = colorProgress
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressStrokeWidth

        // The round cap makes each end of the arc extend by half the stroke width past its angle.
        progressPaint.strokeCap = Paint.Cap.ROUND
    }

    fun getColorBackground(): Int = colorBackground

    fun getColorProgress(): Int = colorProgress

    fun getMax(): Int = max

    fun getMin(): Int = min

    fun getProgress(): Float = progress

    fun getStrokeWidthBackground(): Float = backgroundStrokeWidth

    fun getStrokeWidthProgress(): Float = progressStrokeWidth

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The full background ring is drawn first so the progress arc paints over it.
        canvas.drawOval(progressBounds, backgroundPaint)
        // Worked example: progress 25 with max 100 gives a sweep of 90 degrees, a quarter circle.
        val angle = 360 * progress / max
        // Passing false for useCenter draws only the stroked arc, with no wedge to the centre.
        canvas.drawArc(progressBounds, startAngle.toFloat(), angle, false, progressPaint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The view is sized as a square on the smaller side, so the oval is a circle.
        val min = Math.min(width, height) // Use the smaller dimension to create a circle.

        setMeasuredDimension(min, min)

        // Set up the rect for drawing the circular progress bar within
        val viewBounds = 0f
        // The inset is half the progress stroke, so a centred stroke stays inside the view. For
        // example, side 200 and stroke 10 give bounds 5..195. The background oval shares these
        // bounds.
        progressBounds.set(
            viewBounds + progressStrokeWidth / 2f,
            viewBounds + progressStrokeWidth / 2f,
            min - progressStrokeWidth / 2f,
            min - progressStrokeWidth / 2f
        )
    }

    fun setColorBackground(color: Int) {
        colorBackground = color
        backgroundPaint.color = color
        invalidate()
        requestLayout()
    }

    fun setColorProgress(color: Int) {
        colorProgress = color
        progressPaint.color = color
        invalidate()
        requestLayout()
    }

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    fun setMin(min: Int) {
        this.min = min
        invalidate()
    }

    /**
     * Only a redraw is needed because progress does not affect size or bounds.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     * Set the progress with an animation. Note that the [ObjectAnimator] Class automatically
     * set the progress property using the standard setter methods for the property.
     *
     * @param progress The progress to animate to value starting from the current value.
     */
    fun setProgressWithAnimation(progress: Float) {
        // The property name must match setProgress/getProgress. ObjectAnimator finds them by name
        // and starts from the current value.
        val objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress)
        objectAnimator.duration = 1500
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.start()
    }

    fun setStrokeWidthBackground(strokeWidth: Float) {
        backgroundStrokeWidth = strokeWidth
        backgroundPaint.strokeWidth = strokeWidth
        invalidate()
        requestLayout()
    }

    /**
     * progressBounds is computed in onMeasure from this width, so a layout pass is requested.
     */
    fun setStrokeWidthProgress(strokeWidth: Float) {
        progressStrokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth
        invalidate()
        requestLayout()
    }
}

/*
 * Draws a single string centered on a transparent TextureView, with the drawing done on a
 * background executor. The constructor reads the styled attributes into a fill paint and into a
 * stroke paint that also carries the shadow. setText and the surface size callbacks each queue
 * render(). render does nothing until a surface exists; otherwise it clears the surface, draws the
 * optional outline and then the fill. The width and height fields hold the surface size reported
 * by the callbacks, and rendering uses these rather than the view's measured size.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.ThreadUtil

/**
 * Draw text centered on TextureView.
 */
class TextTextureView : TextureView, TextureView.SurfaceTextureListener {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextTextureView)

        // Indices of TextTextureView styleable
        val textSize = typedArray.getDimension(
            3, DEFAULT_TEXT_SIZE
        )
        val textColor = typedArray.getColor(
            0,
            DEFAULT_TEXT_COLOR
        )
        val shadowRadius = typedArray.getDimension(
            2,
            DEFAULT_TEXT_SHADOW_RADIUS
        )
        val shadowColor = typedArray.getColor(
            1,
            DEFAULT_TEXT_SHADOW_COLOR
        )
        textStrokeWidth = typedArray.getDimension(
            5,
            DEFAULT_TEXT_STROKE_WIDTH
        )
        textStrokeColor = typedArray.getColor(
            4,
            DEFAULT_TEXT_STROKE_COLOR
        )

        typedArray.recycle()

        paint = Paint().apply {
            style = Paint.Style.FILL
            color = textColor
            setTextSize(textSize)
            textAlign = Paint.Align.CENTER
        }

        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = textStrokeColor
            setTextSize(textSize)
            strokeWidth = textStrokeWidth
            textAlign = Paint.Align.CENTER
            setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        }

        // The view listens to its own surface, which is what lets render know when drawing is
        // possible and how large the surface is.
        surfaceTextureListener = this
        // Non-opaque, so the pixels cleared in render show the views beneath.
        isOpaque = false
    }

    companion object {
        private const val DEFAULT_TEXT_COLOR: Int = Color.WHITE
        /**
         * With no size attribute, text is drawn at 1 px.
         */
        private const val DEFAULT_TEXT_SIZE: Float = 1F
        private const val DEFAULT_TEXT_SHADOW_RADIUS: Float = 0F
        private const val DEFAULT_TEXT_SHADOW_COLOR: Int = Color.TRANSPARENT
        private const val DEFAULT_TEXT_STROKE_WIDTH: Float = 0F
        private const val DEFAULT_TEXT_STROKE_COLOR: Int = Color.TRANSPARENT
    }

    private var width: Float = 0F
    private var height: Float = 0F

    private var isSurfaceTextureAvailable = false

    private var text: String = ""
    private var textStrokeWidth: Float = DEFAULT_TEXT_STROKE_WIDTH
    private var textStrokeColor: Int = DEFAULT_TEXT_STROKE_COLOR

    /**
     * render jobs run on this executor, off the UI thread.
     */
    private var renderService = ThreadUtil.buildExecutor("TextTextureView-Render-Thread")

    private lateinit var paint: Paint
    private lateinit var strokePaint: Paint

    fun setText(text: String) {
        // Setting the same text again does not queue another render.
        if (this.text != text) {
            this.text = text
            render()
        }
    }

    private fun render() {
        renderService.execute {
            // Text set before the surface exists is not lost, because onSurfaceTextureAvailable
            // renders the stored text later.
            if (!isSurfaceTextureAvailable) {
                return@execute
            }

            // lockCanvas returns null when the surface cannot be drawn on, and in that case this
            // frame is skipped.
            val canvas = lockCanvas()
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                // The outline is drawn only when it would be visible, and it goes first so the
                // fill covers its inner half.
                if ((textStrokeWidth > 0F) && (textStrokeColor != Color.TRANSPARENT))
                    // ascent is negative, so for example ascent -30 and descent 8 put the baseline
                    // 11 px below center, which centers the glyphs vertically.
                    canvas.drawText(text, width / 2f, height / 2f - ((paint.descent() + paint.ascent()) / 2f), strokePaint)
                canvas.drawText(text, width / 2f, height / 2f - ((paint.descent() + paint.ascent()) / 2f), paint)
                unlockCanvasAndPost(canvas)
            }
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.width = width.toFloat()
        this.height = height.toFloat()
        isSurfaceTextureAvailable = true

        render()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        this.width = width.toFloat()
        this.height = height.toFloat()

        render()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        isSurfaceTextureAvailable = false
        // Returning true lets the framework release the SurfaceTexture; any render queued after
        // this returns early.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Nothing to do.
    }
}

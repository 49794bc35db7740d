/*
 * Every public member forwards to one EditImageHelper, and mode, setImageBitmap and the actions
 * run through change also redraw. onDraw and onTouchEvent both call fit on the helper's rendered
 * bitmap first, so scale and the offsets match the picture on screen and touch points map back
 * into that bitmap's pixels. A clip gesture keeps its corner in clipCorner from ACTION_DOWN
 * through its moves.
 */
package com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Shows the picture being edited fitted in the view and turns touches into pen or mosaic strokes,
 * or, in clip mode, into moves of the clip frame's nearest corner.
 */
class EditImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val helper = EditImageHelper()
    private val density = resources.displayMetrics.density
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
    }
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Set on ACTION_DOWN and read by each later move of the same gesture; 0 is the top-left corner
     * and 3 the bottom-right.
     */
    private var clipCorner = 0

    var mode: IMGMode
        get() = helper.mode
        set(value) {
            helper.mode = value
            invalidate()
        }

    fun setDoodleMaskListener(listener: EditImageHelper.DoodleMaskListener) {
        helper.listener = listener
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        helper.setImage(bitmap)
        invalidate()
    }

    fun setPenColor(color: Int) {
        helper.penColor = color
    }

    /** Sets the style that later strokes of the given mode paint with; only mosaic has styles. */
    fun setMaskStyle(mode: IMGMode, style: MskStyleMode) {
        if (mode == IMGMode.MOSAIC) helper.maskStyle = style
    }

    fun undoDoodle() = change { helper.undoDoodle() }

    fun undoMosaic() = change { helper.undoMosaic() }

    fun cancelClip() = change { helper.cancelClip() }

    fun finishClip() = change { helper.finishClip() }

    fun restoreOriginal() = change { helper.restoreOriginal() }

    fun rotate() = change { helper.rotate() }

    /** A copy of the edited picture, null when there is none. */
    fun saveBitmap(): Bitmap? = helper.rendered?.copy(Bitmap.Config.ARGB_8888, false)

    private fun change(action: () -> Unit) {
        action()
        invalidate()
    }

    private fun fit(bitmap: Bitmap) {
        // Fits the whole bitmap and centres it: for a 1080×1920 view and a 2000×1000 bitmap, scale
        // is min(0.54, 1.92) = 0.54, offsetX is (1080 − 1080) / 2 = 0 and offsetY is (1920 − 540)
        // / 2 = 690.
        scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        offsetX = (width - bitmap.width * scale) / 2
        offsetY = (height - bitmap.height * scale) / 2
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = helper.rendered ?: return
        fit(bitmap)
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
        helper.drawCurrent(canvas)
        if (mode == IMGMode.CLIP) {
            val r = helper.clipRect
            val w = bitmap.width.toFloat()
            val h = bitmap.height.toFloat()
            // Shades the four bands outside the clip rectangle; the left and right bands span only
            // from its top to its bottom, so the translucent paint never covers an area twice.
            canvas.drawRect(0f, 0f, w, r.top, shadePaint)
            canvas.drawRect(0f, r.bottom, w, h, shadePaint)
            canvas.drawRect(0f, r.top, r.left, r.bottom, shadePaint)
            canvas.drawRect(r.right, r.top, w, r.bottom, shadePaint)
            // Dividing by scale undoes the canvas scale, so the frame stays FRAME_WIDTH dp wide on
            // screen at any fit.
            framePaint.strokeWidth = FRAME_WIDTH * density / scale
            canvas.drawRect(r, framePaint)
        }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = helper.rendered
        if (bitmap == null || mode == IMGMode.NONE) return false
        fit(bitmap)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Maps view pixels to bitmap pixels: with scale 0.54 and offsetY 690, a touch at
                // (540, 960) maps to (1000, 500).
                val x = (event.x - offsetX) / scale
                val y = (event.y - offsetY) / scale
                if (mode == IMGMode.CLIP) {
                    val r = helper.clipRect
                    // Picks the nearer edges, ties going to left and top: for a clip rectangle
                    // from (100, 100) to (900, 500) and a touch at (800, 150), x is nearer the
                    // right edge and y nearer the top, giving 1, the top-right corner.
                    clipCorner = (if (x - r.left > r.right - x) 1 else 0) + (if (y - r.top > r.bottom - y) 2 else 0)
                } else {
                    // The dp width is divided by scale so strokes look the same on screen: at
                    // density 3 and scale 0.54 the pen is 6 × 3 / 0.54 ≈ 33 bitmap pixels, which
                    // is 18 screen pixels.
                    helper.startStroke(x, y, (if (mode == IMGMode.MOSAIC) MOSAIC_WIDTH else PEN_WIDTH) * density / scale)
                }
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // The range is inclusive: indexes below historySize replay the samples batched
                // into this event in order, and the last pass uses the current point, so fast
                // moves lose no points.
                for (i in 0..event.historySize) {
                    val ex = if (i < event.historySize) event.getHistoricalX(i) else event.x
                    val ey = if (i < event.historySize) event.getHistoricalY(i) else event.y
                    val x = (ex - offsetX) / scale
                    val y = (ey - offsetY) / scale
                    if (mode == IMGMode.CLIP) moveClipCorner(bitmap, x, y) else helper.moveStroke(x, y)
                }
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            helper.endStroke()
        }
        invalidate()
        return true
    }

    /** Moves the held corner (bit 1: right, bit 2: bottom) within the picture, keeping a least size. */
    private fun moveClipCorner(bitmap: Bitmap, x: Float, y: Float) {
        val r = helper.clipRect
        // The least side in bitmap pixels is MIN_CLIP dp on screen, capped by the picture's own
        // width and height: at density 3 and scale 0.54 it is 48 × 3 / 0.54 ≈ 267.
        val least = minOf(MIN_CLIP * density / scale, bitmap.width.toFloat(), bitmap.height.toFloat())
        val cx = x.coerceIn(0f, bitmap.width.toFloat())
        val cy = y.coerceIn(0f, bitmap.height.toFloat())
        // A moved edge stops least short of the opposite edge, so the rectangle cannot flip or get
        // thinner than least, while cx and cy keep it inside the picture.
        if (clipCorner and 1 == 0) r.left = minOf(cx, r.right - least) else r.right = maxOf(cx, r.left + least)
        if (clipCorner and 2 == 0) r.top = minOf(cy, r.bottom - least) else r.bottom = maxOf(cy, r.top + least)
    }

    companion object {
        /** Stroke widths, the clip frame's line and its least side, in dp. */
        const val PEN_WIDTH = 6f
        const val MOSAIC_WIDTH = 24f
        const val FRAME_WIDTH = 2f
        const val MIN_CLIP = 48f
    }
}

package com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

/**
 * The picture being edited: the picture itself (as clipped and rotated) with the pen and mosaic
 * strokes laid on it, mosaics under pen strokes. Each kind of stroke is undone last first. Clipping
 * and rotating bake the strokes into the picture.
 */
class EditImageHelper {

    interface DoodleMaskListener {
        fun onMosaicCancelChanged(canCancel: Boolean)

        fun onDoodleCancelChanged(canCancel: Boolean)
    }

    /**
     * A stroke's paint fixes its kind: a shader means mosaic, a plain colour means pen.
     */
    private class Stroke(val path: Path, val paint: Paint)

    /** The state on entering clip mode, which cancelling the clip goes back to. */
    private class Snapshot(val image: Bitmap, val doodles: List<Stroke>, val mosaics: List<Stroke>)

    var listener: DoodleMaskListener? = null

    var penColor = Color.WHITE

    var maskStyle = MskStyleMode.COMMONMSK

    /** The picture with its strokes drawn: what is shown and saved. */
    var rendered: Bitmap? = null
        private set

    /** The clip frame, in picture pixels. */
    val clipRect = RectF()

    var mode = IMGMode.NONE
        set(value) {
            // The snapshot is taken only on entering clip mode; setting CLIP again keeps the first
            // one. The stroke lists are copied, so later strokes do not change it.
            if (value == IMGMode.CLIP && field != IMGMode.CLIP) {
                beforeClip = image?.let { Snapshot(it, ArrayList(doodles), ArrayList(mosaics)) }
                resetClip()
            }
            field = value
        }

    private var original: Bitmap? = null
    private var image: Bitmap? = null
    private val doodles = ArrayList<Stroke>()
    private val mosaics = ArrayList<Stroke>()
    private val mosaicImages = HashMap<MskStyleMode, Bitmap>()
    private var current: Stroke? = null
    private var beforeClip: Snapshot? = null

    fun setImage(bitmap: Bitmap?) {
        original = bitmap
        replaceImage(bitmap)
    }

    /** Starts a stroke of the current mode (doodle or mosaic) at a point, width in picture pixels. */
    fun startStroke(x: Float, y: Float, width: Float) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = width
        when (mode) {
            IMGMode.DOODLE -> paint.color = penColor
            // The stroke paints through the whole mosaicked picture, so only the pixels under the
            // path show the mosaic.
            IMGMode.MOSAIC -> paint.shader = BitmapShader(mosaicImage(maskStyle), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            else -> return
        }
        val path = Path()
        path.moveTo(x, y)
        // A segment of zero length makes a plain tap draw a round dot.
        path.lineTo(x, y)
        current = Stroke(path, paint)
    }

    fun moveStroke(x: Float, y: Float) {
        current?.path?.lineTo(x, y)
    }

    fun endStroke() {
        val stroke = current ?: return
        current = null
        if (stroke.paint.shader == null) doodles.add(stroke) else mosaics.add(stroke)
        render()
        notifyCancel()
    }

    /** Draws the stroke under the finger, in picture pixels. */
    fun drawCurrent(canvas: Canvas) {
        current?.let { canvas.drawPath(it.path, it.paint) }
    }

    fun undoDoodle() {
        undo(doodles)
    }

    fun undoMosaic() {
        undo(mosaics)
    }

    /** Turns the picture a quarter turn clockwise. */
    fun rotate() {
        val picture = rendered ?: return
        val matrix = Matrix()
        matrix.postRotate(90f)
        // The rotated picture has the strokes baked in. replaceImage then empties both undo lists.
        replaceImage(Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height, matrix, true))
    }

    /** Keeps the part of the picture inside the clip frame. */
    fun finishClip() {
        val picture = rendered ?: return
        val rect = Rect()
        clipRect.round(rect)
        // A frame entirely outside the picture changes nothing and keeps the snapshot.
        if (!rect.intersect(0, 0, picture.width, picture.height)) return
        // Once the clip is done, cancelClip has nothing to go back to.
        beforeClip = null
        replaceImage(Bitmap.createBitmap(picture, rect.left, rect.top, rect.width(), rect.height()))
    }

    /** Goes back to the picture and strokes there were on entering clip mode. */
    fun cancelClip() {
        val snapshot = beforeClip ?: return
        beforeClip = null
        image = snapshot.image
        doodles.clear()
        doodles.addAll(snapshot.doodles)
        mosaics.clear()
        mosaics.addAll(snapshot.mosaics)
        // The cached mosaics were made from the picture being replaced, so they are dropped.
        mosaicImages.clear()
        render()
        resetClip()
        notifyCancel()
    }

    /** Goes back to the picture as opened, without strokes. */
    fun restoreOriginal() {
        // The strokes are cleared, and the clip frame is reset to the whole picture.
        replaceImage(original)
    }

    private fun undo(strokes: MutableList<Stroke>) {
        if (strokes.isEmpty()) return
        strokes.removeAt(strokes.size - 1)
        render()
        notifyCancel()
    }

    private fun replaceImage(bitmap: Bitmap?) {
        image = bitmap
        doodles.clear()
        mosaics.clear()
        mosaicImages.clear()
        render()
        resetClip()
        notifyCancel()
    }

    private fun resetClip() {
        val picture = image ?: return
        clipRect.set(0f, 0f, picture.width.toFloat(), picture.height.toFloat())
    }

    private fun render() {
        val picture = image
        if (picture == null) {
            rendered = null
            return
        }
        // Strokes are drawn on a copy, so the picture itself stays bare. Undo then just draws the
        // remaining strokes again.
        val out = picture.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        // Mosaics are drawn first, so pen strokes lie over them.
        for (stroke in mosaics) canvas.drawPath(stroke.path, stroke.paint)
        for (stroke in doodles) canvas.drawPath(stroke.path, stroke.paint)
        rendered = out
    }

    private fun notifyCancel() {
        listener?.onDoodleCancelChanged(doodles.isNotEmpty())
        listener?.onMosaicCancelChanged(mosaics.isNotEmpty())
    }

    /** The whole picture in the given mosaic style, which mosaic strokes paint with. */
    private fun mosaicImage(style: MskStyleMode): Bitmap = mosaicImages.getOrPut(style) {
        val picture = image!!
        val w = picture.width
        val h = picture.height
        val pixels = IntArray(w * h)
        picture.getPixels(pixels, 0, w, 0, 0, w, h)
        // For 1200 × 800 the block is 1200 / 40 = 30 px; for 100 × 60 it is 2, raised to 4.
        val size = maxOf(MIN_BLOCK, maxOf(w, h) / BLOCKS)
        if (style == MskStyleMode.COMMONMSK) {
            blocks(pixels, w, h, size)
        } else {
            // Rows first (h lines of w pixels, step 1), then columns (w lines of h pixels, step
            // w). Together they make a box blur in both directions.
            blur(pixels, h, w, w, 1, size)
            blur(pixels, w, h, 1, w, size)
        }
        Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Fills each size × size block with its average colour. */
    private fun blocks(pixels: IntArray, w: Int, h: Int, size: Int) {
        // Blocks at the right and bottom edges are cut short and averaged over the pixels they
        // actually hold.
        for (top in 0 until h step size) {
            for (left in 0 until w step size) {
                val bottom = minOf(top + size, h)
                val right = minOf(left + size, w)
                val sum = IntArray(4)
                for (y in top until bottom) for (x in left until right) add(sum, pixels[y * w + x], 1)
                val color = average(sum, (bottom - top) * (right - left))
                for (y in top until bottom) pixels.fill(color, y * w + left, y * w + right)
            }
        }
    }

    /**
     * Box blur of radius along lines: line l holds the pixels start + l * lineStep + i * step for
     * i below length; the window is cut at the line's ends.
     */
    private fun blur(pixels: IntArray, lines: Int, length: Int, lineStep: Int, step: Int, radius: Int) {
        val line = IntArray(length)
        val sum = IntArray(4)
        for (l in 0 until lines) {
            val start = l * lineStep
            for (i in 0 until length) line[i] = pixels[start + i * step]
            sum.fill(0)
            var count = 0
            // The window for pixel 0 is [0, radius], shorter when the line is shorter.
            for (i in 0..minOf(radius, length - 1)) {
                add(sum, line[i], 1)
                count++
            }
            for (i in 0 until length) {
                pixels[start + i * step] = average(sum, count)
                // After pixel i is written, the window slides to [i + 1 − radius, i + 1 + radius]:
                // pixel i − radius leaves and pixel i + radius + 1 enters, each only if it lies
                // within the line.
                if (i - radius >= 0) {
                    add(sum, line[i - radius], -1)
                    count--
                }
                if (i + radius + 1 < length) {
                    add(sum, line[i + radius + 1], 1)
                    count++
                }
            }
        }
    }

    private fun add(sum: IntArray, color: Int, sign: Int) {
        // ushr keeps alpha unsigned; a signed shift would make alpha values above 127 negative.
        sum[0] += sign * (color ushr 24)
        sum[1] += sign * (color shr 16 and 0xFF)
        sum[2] += sign * (color shr 8 and 0xFF)
        sum[3] += sign * (color and 0xFF)
    }

    /**
     * Each channel is averaged with integer division, so it rounds down. count is at least 1
     * wherever this is called.
     */
    private fun average(sum: IntArray, count: Int): Int =
        (sum[0] / count shl 24) or (sum[1] / count shl 16) or (sum[2] / count shl 8) or (sum[3] / count)

    companion object {
        /** Mosaic blocks (and the blur radius) are the picture's longer side over BLOCKS, MIN_BLOCK at least. */
        const val BLOCKS = 40
        const val MIN_BLOCK = 4
    }
}

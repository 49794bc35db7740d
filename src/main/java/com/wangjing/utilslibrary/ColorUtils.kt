package com.wangjing.utilslibrary

/** Colour helpers. */
object ColorUtils {

    /** The colour with its alpha set to the fraction (0 transparent, 1 opaque). */
    fun applyAlpha(color: Int, alpha: Float): Int {
        // The alpha is rounded; 0.5 gives 127.5 + 0.5, which is 128.
        val a = (alpha.coerceIn(0f, 1f) * 255 + 0.5f).toInt()
        // The RGB bits are kept, and only the alpha byte is replaced.
        return (a shl 24) or (color and 0x00FFFFFF)
    }
}

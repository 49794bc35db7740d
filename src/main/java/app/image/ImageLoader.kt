/*
 * Declares how business code loads images into an ImageView from a URL, a Uri, a drawable resource
 * id or a File, each with or without ImageOptions, plus a way to set the disk cache size.
 */
package app.image

import android.net.Uri
import android.widget.ImageView
import imaging.ImageOptions
import java.io.File

/**
 * 业务层图片加载接口。
 */
interface ImageLoader {
    fun loadUrl(imageView: ImageView, url: String)
    fun loadUrlWithOptions(imageView: ImageView, url: String, options: ImageOptions)
    fun loadUri(imageView: ImageView, uri: Uri)
    fun loadUriWithOptions(imageView: ImageView, uri: Uri, options: ImageOptions)
    /**
     * Resources have no option-less overload of this name; loadResourceDefault is the form without
     * ImageOptions.
     */
    fun loadResource(imageView: ImageView, resId: Int, options: ImageOptions)
    fun loadFile(imageView: ImageView, file: File)
    fun loadFileWithOptions(imageView: ImageView, file: File, options: ImageOptions)
    fun loadResourceDefault(imageView: ImageView, resId: Int)
    fun setDiskCacheSize(cacheSize: Long)
}

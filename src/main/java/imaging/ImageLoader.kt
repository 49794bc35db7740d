package imaging

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.cyvimex.zhangshangbaiyin.R
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads images into views: an http(s) or file URL, or a file path, read off the main thread and
 * decoded; a view reused for another URL meanwhile keeps the later one.
 */
object ImageLoader {

    private val executor = Executors.newFixedThreadPool(2)

    fun loadImage(imageView: ImageView, url: String?) {
        imageView.setTag(R.id.image_loader_url, url)
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            return
        }
        executor.execute {
            val bitmap = try {
                val stream = if (url.contains("://")) URL(url).openStream() else File(url).inputStream()
                stream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                if (url == imageView.getTag(R.id.image_loader_url)) {
                    imageView.setImageBitmap(bitmap)
                }
            }
        }
    }
}

// Stand-in for the photo gallery picker (the gallery screen and the device's media can't be had
// here): it picks the files of a configured folder (PhotoPicker.folder, else the system property
// photo.folder), in name order, up to the max count, and hands them to the callback.
package photo

import com.qianfanyun.base.entity.photo.FileEntity
import java.io.File

class PhotoPicker private constructor() {
    private var maxSelectCount = 9

    fun setCameraMode(mode: Int): PhotoPicker = this

    fun setMaxSelectCount(count: Int): PhotoPicker {
        maxSelectCount = count
        return this
    }

    fun setCropEnabled(enabled: Boolean): PhotoPicker = this

    fun setShowTakePhoto(show: Boolean): PhotoPicker = this

    fun start(callback: (List<FileEntity>) -> Unit) {
        val dir = folder ?: System.getProperty("photo.folder")?.let { File(it) }
        val files = dir?.listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.take(maxSelectCount) ?: emptyList()
        callback(files.map { file -> FileEntity().apply { path = file.absolutePath } })
    }

    companion object {
        @JvmStatic
        var folder: File? = null

        @JvmStatic
        fun builder(): PhotoPicker = PhotoPicker()
    }
}

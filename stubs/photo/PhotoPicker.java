// Stand-in for the photo gallery picker, which needs a device: it "picks" the files of a folder
// (system property photo.picker.dir), at most the requested count, in name order. With no folder
// or no files it answers nothing, as when the user leaves the gallery without picking.
package photo;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoPicker {

    public interface OnPickedListener {
        void onPicked(List<FileEntity> files);
    }

    private int cameraMode;
    private int maxSelectCount = 9;
    private boolean hideAlbum;
    private boolean photoFirst;
    private boolean cropEnabled;
    private boolean showTakePhoto = true;

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    /** -1 offers the camera, 0 does not. */
    public PhotoPicker setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public PhotoPicker setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    public PhotoPicker setHideAlbum(boolean hideAlbum) {
        this.hideAlbum = hideAlbum;
        return this;
    }

    public PhotoPicker setPhotoFirst(boolean photoFirst) {
        this.photoFirst = photoFirst;
        return this;
    }

    public PhotoPicker setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        return this;
    }

    public PhotoPicker setShowTakePhoto(boolean showTakePhoto) {
        this.showTakePhoto = showTakePhoto;
        return this;
    }

    public void start(OnPickedListener listener) {
        String dir = System.getProperty("photo.picker.dir");
        File[] files = dir == null ? null : new File(dir).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            return;
        }
        Arrays.sort(files);
        List<FileEntity> picked = new ArrayList<>();
        for (File file : files) {
            if (picked.size() == maxSelectCount) {
                break;
            }
            FileEntity entity = new FileEntity();
            entity.setPath(file.getAbsolutePath());
            picked.add(entity);
        }
        listener.onPicked(picked);
    }
}

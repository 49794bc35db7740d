package photoedit;

import callback.DataCallback;

/** Holds the callback that gets the path of the picture the editor saved. */
public class PhotoEditManager {

    public static class Holder {

        private static DataCallback<String> dataCallback;

        public static DataCallback<String> getDataCallback() {
            return dataCallback;
        }

        public static void setDataCallback(DataCallback<String> callback) {
            dataCallback = callback;
        }
    }
}

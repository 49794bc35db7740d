package com.qianfanyun.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a picture-saving task off the main thread and reports its result on the main thread. */
public class ImageSaveUtil {

    /**
     * One worker thread, so saves run one at a time in the order they were handed in.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface OnSaveListener {
        void onError(String errorMessage);

        void onSuccess(String path);
    }

    /** The task returns the saved file's path; an exception from it is reported as an error. */
    public static void execute(Callable<String> task, OnSaveListener listener) {
        // Both results are posted to the main looper, so listeners may touch views.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                String path = task.call();
                main.post(() -> listener.onSuccess(path));
            } catch (Exception e) {
                // String.valueOf turns a missing message into the text "null" instead of passing
                // null on.
                String message = String.valueOf(e.getMessage());
                main.post(() -> listener.onError(message));
            }
        });
    }
}

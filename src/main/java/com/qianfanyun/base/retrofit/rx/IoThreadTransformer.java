package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/** Runs the request on the io scheduler. */
public class IoThreadTransformer {

    public static <T> ObservableTransformer<T, T> get() {
        // There is no observeOn, so callers receive results off the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}

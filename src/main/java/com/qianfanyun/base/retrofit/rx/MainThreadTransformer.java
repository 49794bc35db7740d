package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Makes the request on the io scheduler (also when it is chained on an answer that reached the
 * main thread), hands the answer to the main thread and unwraps it: ret 0 gives its data, another
 * ret fails with a {@link RetException} that {@link RequestObserver} passes to onOtherRet.
 */
public class MainThreadTransformer {

    public static <T> ObservableTransformer<BaseEntity<T>, T> get() {
        // The map comes after observeOn, so the ret check and its RetException run on the main
        // thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(entity -> {
            // An answer with ret 0 but no data also fails, so onOtherRet can be called with ret 0.
            if (entity.getRet() != 0 || entity.getData() == null) {
                throw new RetException(entity);
            }
            return entity.getData();
        });
    }
}

package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Dispatches a request's outcome: data to onSuccess, another ret to onOtherRet, an HTTP error or
 * a failed request to onFail (with the HTTP code, 0 when there was no answer); onAfter follows.
 */
public abstract class RequestObserver<T> implements Observer<T> {

    public abstract void onAfter();

    public abstract void onFail(Throwable t, int code);

    public abstract void onOtherRet(BaseEntity result, int ret);

    public abstract void onSuccess(T entity);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // finally makes onAfter run even when onOtherRet or onFail throws.
        try {
            if (e instanceof RetException) {
                BaseEntity entity = ((RetException) e).entity;
                onOtherRet(entity, entity.getRet());
            } else {
                // 0 marks a failure without an HTTP answer, such as no connection.
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : 0);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        // Rx ends a stream with either onComplete or onError, so onAfter runs once per request.
        onAfter();
    }
}

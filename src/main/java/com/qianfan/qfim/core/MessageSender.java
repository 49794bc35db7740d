/*
 * Posts one chat message to the server's im/send endpoint as a form holding the receiver's uid and
 * the text. The request goes through a Retrofit service created by the shared HTTP client. The
 * ApiCallback splits the answer three ways: success goes to onSuccess, a server refusal passes its
 * text to onFailure, and a transport error passes the throwable as a string. Each failure reports
 * attempt 0, because the message is sent only once.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import http.HttpClientManager;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Sends chat messages through the server, which keeps them in the receiver's inbox. */
public class MessageSender {

    /** Hears how a send went; attemptIndex counts the tries, from 0. */
    public interface SendCallback {
        void onFailure(QfMessage message, int attemptIndex, String error);

        void onSuccess(QfMessage message);
    }

    interface Service {
        @FormUrlEncoded
        @POST("im/send")
        Call<BaseEntity<Void>> send(@Field("to_uid") int toUid, @Field("content") String content);
    }

    public static void send(final QfMessage message, final SendCallback callback) {
        // enqueue runs the request asynchronously. callback must not be null, because every branch
        // calls it.
        HttpClientManager.getInstance().create(Service.class).send(message.getToUid(), message.getContent()).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                callback.onSuccess(message);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                // ret is the server's result code; only the entity's text is passed to the caller.
                callback.onFailure(message, 0, entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                // String.valueOf gives the throwable's toString, which is its class name followed
                // by its message when it has one.
                callback.onFailure(message, 0, String.valueOf(t));
            }

            @Override
            public void onAfter() {
            }
        });
    }
}

package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The social endpoints of the server. */
public interface PaiService {

    /** Greets a user with the preset greeting text; the answer holds the message to send to that user. */
    @FormUrlEncoded
    @POST("pai/greet")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> greet(@Field("uid") int uid, @Field("notifytext_id") int notifyTextId, @Field("type") int type);
}

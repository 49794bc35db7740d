package api;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import http.HttpClientManager;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The user endpoints of the server. */
public class UserApi {

    interface Service {
        @FormUrlEncoded
        @POST("user/set-blacklist")
        Call<BaseEntity<Void>> setBlacklist(@Field("type") String type, @Field("user_ids") String userIds);
    }

    private Service service() {
        return HttpClientManager.getInstance().create(Service.class);
    }

    /** Adds the users (comma separated ids) to the blacklist for type "0", removes them for "1". */
    public Call<BaseEntity<Void>> setBlacklist(String type, String userIds, ApiCallback<BaseEntity<Void>> callback) {
        Call<BaseEntity<Void>> call = service().setBlacklist(type, userIds);
        call.enqueue(callback);
        return call;
    }
}

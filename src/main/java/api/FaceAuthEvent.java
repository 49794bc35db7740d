package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The logged-in user's face-auth status. */
public interface FaceAuthEvent {

    @GET("user/face-auth/status")
    Call<BaseEntity<FaceAuthResultEntity>> setRetryCount(@Query("retry_count") int retryCount);
}

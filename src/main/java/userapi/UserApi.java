package userapi;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/** The user's endpoints of the API server. */
public interface UserApi {

    @GET("user/login-tip")
    Call<BaseEntity<FindPwdEntity>> getLoginTip();
}

package api;

import com.cyvimex.zhangshangbaiyin.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Login and registration endpoints of the API server. */
public interface LoginApi {

    @POST("login/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    @POST("login/send-register-code")
    Call<BaseEntity<String>> sendRegisterCode(@Body Map<String, Object> params);

    @POST("login/check-register-code")
    Call<BaseEntity<String>> checkRegisterCode(@Body Map<String, Object> params);

    @POST("login/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    @POST("login/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    @POST("login/third-party-login")
    Call<BaseEntity<UserDataEntity>> thirdPartyLogin(@Body Map<String, Object> params);
}

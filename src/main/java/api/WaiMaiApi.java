package api;

import com.cyvimex.zhangshangbaiyin.entity.WaiMaiAuthorizationEntity;
import com.cyvimex.zhangshangbaiyin.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Takeout platforms: type 1 mt, 2 the default platform, 3 elm. */
public interface WaiMaiApi {

    @GET("waimai/authorization")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> getAuthorization(@Query("type") int type);

    @GET("waimai/link")
    Call<BaseEntity<WaiMaiLinkEntity>> getLink(@Query("type") int type);
}

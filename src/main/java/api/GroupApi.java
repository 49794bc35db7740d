package api;

import com.cyvimex.zhangshangbaiyin.entity.chat.GroupCanCreateEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GroupApi {

    /** Whether the logged-in user may create one more group chat, with the counts behind it. */
    @GET("chat/group/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> canCreateGroup();
}

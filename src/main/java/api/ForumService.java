package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Forum publishing: the editor's page of an existing post, and a forum's publish settings. */
public interface ForumService {

    @GET("forum/publish-page-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishForumPageData(@Query("target_type") int targetType, @Query("target_id") int targetId);

    /** withRange 1 asks for the forum's view ranges too. */
    @GET("forum/publish-init-config")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid, @Query("target_type") int targetType, @Query("with_range") int withRange);
}

/*
 * Checks where the forumpublish and paipublishvideo links land by reading the Intent that link()
 * yields and comparing its target class and extras. Before each test, a fresh ApiServer starts and
 * the user "writer" is logged in. Each test changes server.settings and calls loadSettings() so
 * the app reloads its base settings before following the next link. tearDown stops the server,
 * logs out and clears the photo.picker.dir property that the album case sets.
 */
package com.cyvimex.zhangshangbaiyin.newforum;

import static com.cyvimex.zhangshangbaiyin.newforum.NewForumPublishActivityTest.link;
import static com.cyvimex.zhangshangbaiyin.newforum.NewForumPublishActivityTest.loadSettings;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.cyvimex.zhangshangbaiyin.activity.Forum.ForumPublishActivity;
import com.cyvimex.zhangshangbaiyin.activity.Forum.SelectTypeActivity;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.activity.Pai.PaiPublishActivity;
import com.cyvimex.zhangshangbaiyin.entity.PaiNetFileEntity;
import com.cyvimex.zhangshangbaiyin.newforum.activity.NewForumPublishActivity;
import com.cyvimex.zhangshangbaiyin.newforum.entity.ForumPublicEnterFrom;
import com.cyvimex.zhangshangbaiyin.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import account.AccountManager;
import apiserver.ApiServer;
import app.route.PublishLinkHandler;
import testutil.TestServer;

/** The forumpublish and paipublishvideo links, through MiPushActivity and the router. */
@RunWith(RobolectricTestRunner.class)
public class PublishLinksTest {

    /**
     * Each test gets a new server from TestServer.start, which also sets the api.base.url property
     * to it, resets the HTTP client and clears the cached config. Tests write server.settings
     * directly to steer routing.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login(server, "writer", "pw");
        // The read-media permissions are granted before every test; the type=1 paipublishvideo
        // case reads image files from a picker directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        server.stop();
        // AccountManager is a singleton and system properties last for the whole JVM, so clearing
        // both keeps one test's login and picked files from reaching the next test.
        AccountManager.getInstance().clear();
        System.clearProperty("photo.picker.dir");
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * The target is asserted before pageParmer is read, so a wrong route fails here with a
     * class-name mismatch rather than a failed cast or a null.
     */
    private static ForumPublishPageParmer parmer(Intent intent) {
        assertEquals(NewForumPublishActivity.class.getName(), target(intent));
        return (ForumPublishPageParmer) intent.getSerializableExtra("pageParmer");
    }

    /**
     * Writes publish_type into the server's base settings and reloads them, so links followed
     * after this call see the new value.
     */
    private void publishType(int type) {
        server.settings.put("publish_type", type);
        loadSettings();
    }

    @Test
    public void notLoggedInOpensLogin() {
        // setUp logged in as writer, so the account is cleared here to make both kinds of link
        // meet the login gate.
        AccountManager.getInstance().clear();
        assertEquals(LoginActivity.class.getName(), target(link("zhangshangbaiyin://forumpublish?fid=5")));
        assertEquals(LoginActivity.class.getName(), target(link("zhangshangbaiyin://paipublishvideo?type=1")));
    }

    @Test
    public void publishTypeChoosesTheEditor() {
        // With publish_type 0, the link opens the classic ForumPublishActivity, and fid passes
        // through as the raw string "5".
        publishType(0);
        Intent classic = link("zhangshangbaiyin://forumpublish?fid=5");
        assertEquals(ForumPublishActivity.class.getName(), target(classic));
        assertEquals("5", classic.getStringExtra("fid"));

        // With publish_type 1, the link opens NewForumPublishActivity. fid, ext and sid are parsed
        // into the page parameters, with the default entry source, and a non-numeric fid such as x
        // becomes 0.
        publishType(1);
        ForumPublishPageParmer page = parmer(link("zhangshangbaiyin://forumpublish?fid=5&ext=e&sid=3"));
        assertEquals(5, page.fid);
        assertEquals("e", page.ext);
        assertEquals(3, page.sid);
        assertEquals(ForumPublicEnterFrom.FROMDEFAULT, page.forumPublishEnterFrom);
        assertEquals(0, parmer(link("zhangshangbaiyin://forumpublish?fid=x")).fid);

        // publish_type 2 is checked on PublishLinkHandler directly: it yields a plain ACTION_VIEW
        // Intent whose data is the unchanged link.
        publishType(2);
        String url = "zhangshangbaiyin://forumpublish?fid=5";
        Intent other = new PublishLinkHandler().buildIntent(RuntimeEnvironment.getApplication(), url, null);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals(Uri.parse(url), other.getData());
    }

    @Test
    public void sortAndMissingFid() {
        // is_sort=1 routes to SelectTypeActivity instead of the editor, with fid and sortid kept
        // as strings.
        publishType(1);
        Intent sort = link("zhangshangbaiyin://forumpublish?fid=5&is_sort=1&sortid=7");
        assertEquals(SelectTypeActivity.class.getName(), target(sort));
        assertEquals("5", sort.getStringExtra("fid"));
        assertEquals("7", sort.getStringExtra("sortid"));
        // A non-numeric is_sort counts as 0: the normal editor.
        assertEquals(5, parmer(link("zhangshangbaiyin://forumpublish?fid=5&is_sort=x")).fid);

        // Without fid the new editor still opens, with fid 0 and sid parsed as usual (3).
        ForumPublishPageParmer page = parmer(link("zhangshangbaiyin://forumpublish?sid=3"));
        assertEquals(0, page.fid);
        assertEquals(3, page.sid);
    }

    @Test
    public void paiPublishVideoReachesItsScreens() throws Exception {
        // type=0 with an images parameter, a URL-encoded JSON array, opens PaiPublishActivity. The
        // array's entries become the files list of the NETFILEDATA entity, whose type is 0.
        Intent images = link("zhangshangbaiyin://paipublishvideo?type=0&content=hi&images=" + Uri.encode("[\"http://a/1.jpg\"]"));
        assertEquals(PaiPublishActivity.class.getName(), target(images));
        assertEquals("hi", images.getStringExtra("content"));
        PaiNetFileEntity files = (PaiNetFileEntity) images.getSerializableExtra("NETFILEDATA");
        assertEquals("http://a/1.jpg", files.files.get(0));
        assertEquals(0, files.type);
        // Without a type, preset images and a preset video are published as type 0 is.
        assertEquals(PaiPublishActivity.class.getName(), target(link("zhangshangbaiyin://paipublishvideo?images=" + Uri.encode("[\"http://a/1.jpg\"]"))));
        // A video parameter on its own also reaches NETFILEDATA, as the entity's video field.
        Intent video = link("zhangshangbaiyin://paipublishvideo?video=http://a/1.mp4");
        assertEquals("http://a/1.mp4", ((PaiNetFileEntity) video.getSerializableExtra("NETFILEDATA")).video);

        // Two empty files in a temp directory named by photo.picker.dir serve as the picked
        // photos. With new_forum_publish_mode 1, type=1 opens the new editor with both files in
        // its list.
        File dir = Files.createTempDirectory("picked").toFile();
        new File(dir, "1.jpg").createNewFile();
        new File(dir, "2.jpg").createNewFile();
        System.setProperty("photo.picker.dir", dir.getPath());
        server.settings.put("new_forum_publish_mode", 1);
        loadSettings();
        ForumPublishPageParmer album = parmer(link("zhangshangbaiyin://paipublishvideo?type=1&fid=1"));
        assertEquals(1, album.fid);
        assertEquals(2, album.list.size());
        // Here a non-numeric fid falls back to the server's default_fid, 8, whereas forumpublish
        // gave 0 for fid=x.
        server.settings.put("default_fid", 8);
        loadSettings();
        assertEquals(8, parmer(link("zhangshangbaiyin://paipublishvideo?type=1&fid=x")).fid);

        // With new_forum_publish_mode 0, the same link goes to the classic ForumPublishActivity,
        // with fid as a string and the two picked files in beforeselectlist.
        server.settings.put("new_forum_publish_mode", 0);
        loadSettings();
        Intent classic = link("zhangshangbaiyin://paipublishvideo?type=1&fid=5");
        assertEquals(ForumPublishActivity.class.getName(), target(classic));
        assertEquals("5", classic.getStringExtra("fid"));
        assertEquals(2, ((List<FileEntity>) classic.getSerializableExtra("beforeselectlist")).size());
    }
}

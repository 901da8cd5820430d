/*
 * Exercises the Mine tab of MainActivity and the screens its rows open, with the login state held
 * in SpUtils and in the server's token map. The tests cover the logged-out and logged-in header,
 * logout through CustomConfirmDialog, the about and agreement pages, feedback and sharing.
 * feedback() replaces the report WebView's provider with a proxy that records postUrl calls.
 * share() drives the share sheet and reads the shared fields from the OnekeyShare log tag. mine()
 * builds a fresh MainActivity on every call, so each call shows the stored state as it stands
 * then.
 */
package com.fennovo.bunnysabc;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennovo.bunnysabc.activity.AboutUsActivity;
import com.fennovo.bunnysabc.activity.MineCourseActivity;
import com.fennovo.bunnysabc.activity.ReportActivity;
import com.fennovo.bunnysabc.activity.UserLoginActivity;
import com.fennovo.bunnysabc.mvp.entry.UserInfoBean;
import com.fennovo.bunnysabc.utils.SpUtils;
import com.fennovo.bunnysabc.weidget.CustomConfirmDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: logout, about and agreement, feedback and share. */
public class MineTest extends AppHost {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity with its 我的 tab selected. */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.getTabbar()).getChildAt(2));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsLoggedOutOrTheUserWithMaskedMobile() throws Exception {
        // An empty token counts as logged out. Both the avatar and the my-courses row then lead to
        // UserLoginActivity.
        SpUtils.putString(app(), "token", "");
        MainActivity out = mine();
        assertEquals("未登录", text(out, R.id.tv_name));
        assertEquals(View.GONE, out.findViewById(R.id.tv_logout).getVisibility());
        tap(out.findViewById(R.id.img_avatar));
        nextStarted(UserLoginActivity.class);
        tap(out.findViewById(R.id.ll_mine_course));
        nextStarted(UserLoginActivity.class);

        logIn("13812345678");
        MainActivity in = mine();
        // The name comes from /api/showUserinfo and arrives asynchronously, so wait for the 昵称
        // prefix. The mobile keeps its first 3 and last 4 digits, so 13812345678 shows as
        // 138****5678.
        waitUntil(() -> text(in, R.id.tv_name).startsWith("昵称"));
        assertEquals("昵称：小兔", text(in, R.id.tv_name));
        assertEquals("138****5678", text(in, R.id.tv_birth).trim());
        assertEquals(View.VISIBLE, in.findViewById(R.id.tv_logout).getVisibility());
        tap(in.findViewById(R.id.img_avatar));
        // Once logged in, tapping the avatar starts no activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void logoutConfirmedClearsTheUserAndOpensLogin() throws Exception {
        String token = logIn("13812345678");
        // User info is written straight into the preferences so that the test can then check that
        // logout clears it.
        SpUtils.putUserInfo(app(), new Gson().fromJson("{nick:'小兔',mobile:'13812345678'}", UserInfoBean.class));
        MainActivity main = mine();
        tap(main.findViewById(R.id.tv_logout));
        // The confirm dialog is a fragment tagged with its class name; its first text line is the
        // question.
        CustomConfirmDialog dialog = (CustomConfirmDialog) main.getSupportFragmentManager()
                .findFragmentByTag(CustomConfirmDialog.class.getName());
        assertEquals("确定要退出登录吗？", texts(dialog.getView()).split("\n")[0]);
        tap(dialog.getView().findViewById(R.id.tv_confirm_ok));
        // Confirming logs out and finishes the activity; wait for that before reading the
        // preferences.
        waitUntil(main::isFinishing);
        // Token, name and mobile must all read back as empty strings.
        assertEquals("", SpUtils.getString(app(), "token"));
        assertEquals("", SpUtils.getString(app(), "userName") + SpUtils.getString(app(), "userMobile"));
        nextStarted(UserLoginActivity.class);
        // The token must be dead on the server too. /api/app/logout removed it from the token map,
        // so showUserinfo answers code 401 in the body. The HTTP status is still 200, which is why
        // the stream opens without an exception.
        try (Scanner answer = new Scanner(new URL(server.baseUrl() + "/api/showUserinfo?token=" + token).openStream(), "UTF-8")) {
            assertTrue(answer.nextLine().contains("\"code\":401"));
        }
    }

    @Test
    public void aboutAndAgreementRowsOpenTheirPages() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.ll_mine_about));
        // The same activity class serves both rows. Each row's intent decides the title and which
        // /page/... URL the WebView loads.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, nextStarted(AboutUsActivity.class)).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals(server.baseUrl() + "/page/about", shadowOf((WebView) about.findViewById(R.id.wv_about)).getLastLoadedUrl());
        tap(main.findViewById(R.id.ll_mine_xieyi));
        AboutUsActivity terms = Robolectric.buildActivity(AboutUsActivity.class, nextStarted(AboutUsActivity.class)).setup().get();
        assertEquals("协议", ((TextView) terms.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals(server.baseUrl() + "/page/agreement", shadowOf((WebView) terms.findViewById(R.id.wv_about)).getLastLoadedUrl());
    }

    /** Opens the feedback screen the 意见反馈 row asks for; returns {url, body} of its POST, if any. */
    private static Object[] feedback(MainActivity main, ReportActivity[] opened) {
        tap(main.findViewById(R.id.ll_mine_fankui));
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class, nextStarted(ReportActivity.class));
        // posted stays {null, null} when the page is loaded with a GET instead.
        Object[] posted = new Object[2];
        // Robolectric's WebView drops postUrl: record it on the page's WebView as soon as the layout is set.
        ViewGroup content = controller.get().getWindow().getDecorView().findViewById(android.R.id.content);
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // WebView forwards its calls to the private mProvider. A dynamic proxy of the
                // provider's first interface copies the URL and body of any postUrl call into
                // posted.
                WebView web = child.findViewById(R.id.wv_report);
                Object provider = ReflectionHelpers.getField(web, "mProvider");
                Class<?> type = provider.getClass().getInterfaces()[0];
                ReflectionHelpers.setField(web, "mProvider", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                    if (method.getName().equals("postUrl")) {
                        posted[0] = args[0];
                        posted[1] = args[1];
                    }
                    // Every call, postUrl included, still reaches the original provider, so the
                    // shadow goes on recording loads.
                    return method.invoke(provider, args);
                }));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The opened array hands the created activity back alongside the returned posted array.
        opened[0] = controller.setup().get();
        return posted;
    }

    @Test
    public void feedbackPostsTheStoredUserOrGetsThePage() throws Exception {
        logIn("13812345678");
        SpUtils.putUserInfo(app(), new Gson().fromJson("{nick:'小兔',mobile:'13812345678'}", UserInfoBean.class));
        MainActivity main = mine();
        ReportActivity[] report = new ReportActivity[1];
        Object[] posted = feedback(main, report);
        assertEquals("意见反馈", ((TextView) report[0].findViewById(R.id.tv_head_title)).getText().toString());
        // When logged in with stored info, the page is POSTed: the nickname percent-encoded, a
        // fixed avatar URL, and the mobile as openid.
        assertEquals(server.baseUrl() + "/page/report", posted[0]);
        assertArrayEquals("nickname=%E5%B0%8F%E5%85%94&avatar=https://assets.example/static/login_avatar_icon.png&openid=13812345678".getBytes(), (byte[]) posted[1]);

        // Without a token the page is loaded with a GET, so postUrl is never called and posted
        // stays empty.
        SpUtils.putString(app(), "token", "");
        posted = feedback(main, report);
        assertNull(posted[0]);
        assertEquals(server.baseUrl() + "/page/report", shadowOf((WebView) report[0].findViewById(R.id.wv_report)).getLastLoadedUrl());
    }

    /** Opens the share sheet from the view and picks the platform (or cancels with -1); returns what was shared. */
    private static String share(View button, int platform) {
        tap(button);
        // The share button shows a list dialog. On the Mine tab its items are, in order, Wechat,
        // WechatMoments, QQ and SinaWeibo, matching the expected strings below.
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        if (platform < 0) {
            // Cancelling the sheet shares nothing.
            sheet.cancel();
        } else {
            shadowOf(sheet).clickOnItem(platform);
        }
        idle(10);
        // The log is not cleared between calls, so after a cancel this still returns the previous
        // share's line. An empty string only means nothing has been logged under the tag yet.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OnekeyShare");
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void shareFromMineAndHomeSetsEachPlatformsContent() throws Exception {
        // Logged in, so no answer of the Mine tab toasts between the share's toasts.
        logIn("13812345678");
        String link = server.baseUrl() + "/page/share";
        // said holds the title and text shared by all platforms. The key order in each expected
        // string is the order the app logs them, and it differs per platform.
        String said = "title=倍利思英语, text=原汁原味的美国幼儿英语倍利思家族期待与您见面";
        String[] mine = {
                "share to Wechat: {title=倍利思英语, url=" + link + ", text=原汁原味的美国幼儿英语倍利思家族期待与您见面, imageData=Bitmap 96x96, shareType=4}",
                "share to WechatMoments: {" + said + ", imageData=Bitmap 96x96, url=" + link + ", shareType=4}",
                "share to QQ: {" + said + ", titleUrl=" + link + ", imageData=Bitmap 96x96}",
                "share to SinaWeibo: {" + said + ", imageData=Bitmap 96x96, url=" + link + "}"};
        MainActivity main = mine();
        // Each platform pick is expected to end in the 分享失败 toast; a cancel ends in 分享取消.
        for (int i = 0; i < mine.length; i++) {
            assertEquals(mine[i], share(main.findViewById(R.id.ll_mine_share), i));
            assertEquals("分享失败", latestToast());
        }
        share(main.findViewById(R.id.ll_mine_share), -1);
        assertEquals("分享取消", latestToast());

        // The home tab's share button sets different QQ content, adding url and shareType next to
        // titleUrl.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("share to QQ: {" + said + ", imageData=Bitmap 96x96, url=" + link + ", titleUrl=" + link + ", shareType=4}",
                share(home.findViewById(R.id.tv_index_share), 2));
        assertEquals("分享失败", latestToast());
        share(home.findViewById(R.id.tv_index_share), -1);
        assertEquals("分享取消", latestToast());
    }
}

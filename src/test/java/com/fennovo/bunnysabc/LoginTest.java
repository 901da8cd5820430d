/*
 * Drives the login screen against the test server. First a user is registered through the same API
 * the app uses. The first test then checks a missing phone, a missing code, the 60-second
 * countdown on getting a code, a wrong code, and a right one that stores the token, name and
 * mobile and starts MainActivity again. The second test follows the register and home links, and
 * checks that leaving the screen mid-countdown stops the timer.
 */
package com.fennovo.bunnysabc;

import android.widget.EditText;
import android.widget.TextView;

import com.fennovo.bunnysabc.activity.UserLoginActivity;
import com.fennovo.bunnysabc.activity.UserRegistActivity;
import com.fennovo.bunnysabc.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The login screen. */
public class LoginTest extends AppHost {

    private static UserLoginActivity open() {
        return Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    @Test
    public void loginChecksFieldsSendsTheCodeAndLogsIn() throws Exception {
        String mobile = "17605130001";
        // A code is requested for the mobile first, and registration then uses the code the server
        // stored for it in codes.
        post("/api/sendMessage", "phone=" + mobile + "&type=2");
        post("/api/register", "nick=豆豆&mobile=" + mobile + "&birthday=2016-06-01&phoneCode=" + server.codes.get(mobile));
        MainActivity before = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserLoginActivity login = open();
        TextView getCode = login.findViewById(R.id.tv_getcde);
        EditText code = login.findViewById(R.id.et_pwd);

        // With both fields empty, asking for a code and logging in give the same toast; once a
        // phone is entered, login asks for the code instead.
        assertEquals("请输入手机号", toastOf(getCode));
        assertEquals("请输入手机号", toastOf(login.findViewById(R.id.tv_login)));
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        assertEquals("请输入验证码", toastOf(login.findViewById(R.id.tv_login)));

        tap(getCode);
        waitUntil(() -> getCode.getText().toString().equals("60秒"));
        assertTrue(server.codes.containsKey(mobile));
        assertFalse(getCode.isClickable());
        // After 60 s of idling the countdown is over, so the label reads "retry" and the button
        // can be tapped again.
        idle(60000);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        code.setText("0");
        // A code the server did not issue is refused with a toast, and the screen stays open.
        assertEquals("验证码错误或已失效", toastOf(login.findViewById(R.id.tv_login)));
        code.setText(server.codes.get(mobile));
        tap(login.findViewById(R.id.tv_login));
        waitUntil(login::isFinishing);
        assertNotEquals("", SpUtils.getString(login, "token"));
        assertEquals("豆豆" + mobile, SpUtils.getString(login, "userName") + SpUtils.getString(login, "userMobile"));
        nextStarted(MainActivity.class);
        // The MainActivity opened before login is finished while a new one is started.
        assertTrue(before.isFinishing());
    }

    @Test
    public void linksOpenRegisterOrHomeAndBackCloses() throws Exception {
        UserLoginActivity login = open();
        tap(login.findViewById(R.id.tv_to_regist));
        nextStarted(UserRegistActivity.class);
        // The register link leaves login open underneath, while the home link finishes it.
        assertFalse(login.isFinishing());
        tap(login.findViewById(R.id.tv_to_index));
        nextStarted(MainActivity.class);
        assertTrue(login.isFinishing());

        // Leaving while the code's countdown runs stops it.
        ActivityController<UserLoginActivity> controller = Robolectric.buildActivity(UserLoginActivity.class).setup();
        UserLoginActivity again = controller.get();
        TextView getCode = again.findViewById(R.id.tv_getcde);
        ((EditText) again.findViewById(R.id.et_phone)).setText("13812345678");
        tap(getCode);
        waitUntil(() -> getCode.getText().toString().equals("60秒"));
        tap(again.findViewById(R.id.iv_login_bg));
        assertTrue(again.isFinishing());
        controller.pause().stop().destroy();
        // The label is read after destroy, and if the countdown were still running, the 2 s of
        // idling would have changed it.
        String left = getCode.getText().toString();
        idle(2000);
        assertEquals(left, getCode.getText().toString());
    }
}

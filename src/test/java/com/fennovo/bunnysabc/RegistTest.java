/*
 * Walks UserRegistActivity through its checks. The register button toasts 请填写完整信息 until phone,
 * nickname, birth date and SMS code are all filled. The date picker bounds the birth date. A valid
 * registration stores the token and the user, starts MainActivity and finishes. The code is taken
 * from server.codes, which /api/sendMessage fills with a fresh six-digit code and /api/register
 * removes once used.
 */
package com.fennovo.bunnysabc;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovo.bunnysabc.activity.UserLoginActivity;
import com.fennovo.bunnysabc.activity.UserRegistActivity;
import com.fennovo.bunnysabc.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The register screen. */
public class RegistTest extends AppHost {

    @Test
    public void registerChecksFieldsPicksTheBirthDateAndRegisters() throws Exception {
        String mobile = "17605130002";
        UserRegistActivity regist = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
        TextView button = regist.findViewById(R.id.bt_regist);
        TextView getCode = regist.findViewById(R.id.tv_getcde);
        TextView birth = regist.findViewById(R.id.tv_birth_select);

        // The button is checked again after each field is filled, to show that no partial form
        // gets past the check.
        assertEquals("请填写完整信息", toastOf(button));
        ((EditText) regist.findViewById(R.id.et_phone)).setText(mobile);
        assertEquals("请填写完整信息", toastOf(button));
        ((EditText) regist.findViewById(R.id.tv_nick)).setText("乐乐");
        assertEquals("请填写完整信息", toastOf(button));

        tap(birth);
        // The picker spans midnight of 1 January 1980 up to today.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker dates = picker.getDatePicker();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        assertEquals("1980-01-01 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(dates.getMinDate())));
        assertEquals(day.format(new Date()), day.format(new Date(dates.getMaxDate())));
        // DatePicker months are zero-based, so 4 is May and the field shows 2016-05-03.
        picker.updateDate(2016, 4, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("2016-05-03", birth.getText().toString());
        // Confirming the date opens no further dialog.
        assertSame(picker, ShadowDialog.getLatestDialog());
        assertEquals("请填写完整信息", toastOf(button));

        tap(getCode);
        // The 60秒 label shows that the code was requested; the code itself is then read from what
        // the server recorded for this phone.
        waitUntil(() -> getCode.getText().toString().equals("60秒"));
        ((EditText) regist.findViewById(R.id.et_code)).setText(server.codes.get(mobile));
        tap(button);
        waitUntil(regist::isFinishing);
        // Registration also logs in: a non-empty token and the entered nickname and phone are
        // stored.
        assertNotEquals("", SpUtils.getString(regist, "token"));
        assertEquals("乐乐" + mobile, SpUtils.getString(regist, "userName") + SpUtils.getString(regist, "userMobile"));
        nextStarted(MainActivity.class);

        UserRegistActivity again = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
        // The to-login link opens UserLoginActivity and finishes the register screen.
        tap(again.findViewById(R.id.tv_to_login));
        nextStarted(UserLoginActivity.class);
        assertTrue(again.isFinishing());
    }
}

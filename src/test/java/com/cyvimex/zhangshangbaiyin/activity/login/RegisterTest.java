/*
 * Walks a new user through the three registration screens under Robolectric against a local API
 * server started for each test, and checks how each step reacts to server errors and bad input.
 * When a page starts another screen, Robolectric only records the Intent, so the tests read it
 * with getNextStartedActivity and start the next page themselves through Screens. Captcha answers
 * and SMS codes come from the server's LoginEndpoints records, not from the screen. The Events
 * subscriber and its loginEvents counter are shared state: only the 10004 case registers the
 * subscriber, and tearDown unregisters it before closing every screen and stopping the server.
 */
package com.cyvimex.zhangshangbaiyin.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.entity.login.CountryDetailEntity;
import com.cyvimex.zhangshangbaiyin.wedgit.RegistDialogHelper;
import com.cyvimex.zhangshangbaiyin.wedgit.dialog.PrivacyConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.AccountManager;
import apiserver.ApiServer;
import apiserver.LoginEndpoints;
import dialog.ConfirmDialog;
import event.LoginEvent;
import testutil.Screens;
import testutil.TestServer;

/**
 * Registration: the phone step (RegistIdentifyPhoneActivity), the SMS code step
 * (RegistFillCodeActivity) and the user info step (RegistUserInfoActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * The new user's number; it must differ from 13900139000, the number
     * phoneStepHandlesTheServersCodes gives to an existing user to get the 705 reply.
     */
    private static final String PHONE = "13800138000";

    /**
     * Replaced in each setUp; tests reach its settings, users and LoginEndpoints records directly.
     */
    private ApiServer server;
    private final Screens screens = new Screens();
    /**
     * Written only by Events.onEvent; stays 0 in every test except infoStepHandlesTheServersCodes,
     * the only one that registers the subscriber.
     */
    private int loginEvents;

    /** Counts the LoginEvents posted on the app's bus. */
    public class Events {
        /**
         * Called by the app bus for each LoginEvent while subscriber is registered; as an inner
         * class it can bump the test's own counter.
         */
        public void onEvent(LoginEvent event) {
            loginEvents++;
        }
    }

    /**
     * A single instance, so tearDown asks the bus about the same object that was registered and
     * unregisters exactly that one.
     */
    private final Events subscriber = new Events();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Each page helper below waits on the captcha (a visible captcha row, captchaStatus 1), so
        // captcha_open must be 1 before any page opens or those waits cannot succeed.
        server.settings.put("captcha_open", 1);
    }

    @After
    public void tearDown() {
        // The guard skips unregistering in the tests that never registered the subscriber.
        if (MyApplication.getBus().isRegistered(subscriber)) {
            MyApplication.getBus().unregister(subscriber);
        }
        screens.closeAll();
        server.stop();
    }

    private RegistIdentifyPhoneActivity openPhoneStep(Intent intent) {
        // Waits until the captcha row is visible, so a test can read sessKey and look up its
        // captcha as soon as this returns.
        RegistIdentifyPhoneActivity page = screens.start(RegistIdentifyPhoneActivity.class, intent);
        Screens.await(() -> page.rl_check.getVisibility() == View.VISIBLE);
        return page;
    }

    private RegistUserInfoActivity openInfoStep(Intent fromCodeStep) {
        // Copies only the extras of the given Intent into a fresh one, dropping its component,
        // then waits for captchaStatus to reach 1 before the form is filled.
        RegistUserInfoActivity page = screens.start(RegistUserInfoActivity.class, new Intent().putExtras(fromCodeStep.getExtras()));
        Screens.await(() -> page.captchaStatus == 1);
        return page;
    }

    private String captcha(String sessKey) {
        // The answer the server issued for a captcha session key, which lets tests solve the
        // captcha without reading the image.
        return LoginEndpoints.of(server).captchas.get(sessKey);
    }

    /** Fills the phone step and taps next, agreeing to the privacy policy when asked. */
    private void sendCode(RegistIdentifyPhoneActivity page, String phone, String captcha) {
        page.etPhone.setText(phone);
        page.et_check.setText(captcha);
        Screens.click(page.next);
        // Agreeing is conditional: when the latest dialog is not the privacy prompt, the tap on
        // next stands alone.
        if (ShadowDialog.getLatestDialog() instanceof PrivacyConfirmDialog) {
            ((PrivacyConfirmDialog) ShadowDialog.getLatestDialog()).getAgreeView().performClick();
        }
    }

    /**
     * Happy path: login screen, phone step, code step, info step, then a fresh login with the new
     * name and password to show the account works.
     */
    @Test
    public void newUserRegistersInThreeStepsThenLogsIn() {
        LoginActivity login = screens.start(LoginActivity.class, new Intent());
        // Waits for the login fragment to be attached, so the form's views exist before the click.
        Screens.await(() -> login.getSupportFragmentManager().findFragmentById(R.id.fl_login_content) != null);
        login.findViewById(R.id.regist).performClick();
        // Robolectric records the Intent instead of opening the phone step, so the test checks its
        // target class and starts the page itself.
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistIdentifyPhoneActivity.class.getName(), register.getComponent().getClassName());

        RegistIdentifyPhoneActivity phoneStep = openPhoneStep(register);
        // The captcha image was decoded into a real bitmap on imv_check, not left empty.
        assertNotNull(((BitmapDrawable) phoneStep.imv_check.getDrawable()).getBitmap());
        sendCode(phoneStep, PHONE, captcha(phoneStep.sessKey));
        // The phone step finishes itself once the code is sent, and by then its next Intent has
        // been recorded.
        Screens.await(() -> phoneStep.isFinishing());
        Intent codeStep = shadowOf(phoneStep).getNextStartedActivity();
        assertEquals(RegistFillCodeActivity.class.getName(), codeStep.getComponent().getClassName());
        RegistFillCodeActivity codePage = screens.start(RegistFillCodeActivity.class, codeStep);
        assertEquals(PHONE, codePage.tvPhone.getText().toString());
        // Types the SMS code the server stored for PHONE, as a user would copy it from the
        // message.
        codePage.etCode.setText(LoginEndpoints.of(server).smsCodes.get(PHONE).code);
        Screens.click(codePage.next);
        Screens.await(() -> codePage.isFinishing());
        Intent infoIntent = shadowOf(codePage).getNextStartedActivity();
        assertEquals(RegistUserInfoActivity.class.getName(), infoIntent.getComponent().getClassName());

        RegistUserInfoActivity infoStep = openInfoStep(infoIntent);
        infoStep.mUsernameEditText.setText("xiaohong");
        infoStep.mPasswordEditText.setText("abc12345");
        // Choosing male is what makes the gender extra 1, as checked on the avatar Intent below.
        Screens.click(infoStep.icon_regist_male);
        infoStep.et_check.setText(captcha(infoStep.sessKey));
        Screens.click(infoStep.btn_next);
        Screens.await(() -> infoStep.isFinishing());
        Intent avatar = shadowOf(infoStep).getNextStartedActivity();
        assertEquals(RegistUploadAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        assertEquals(1, avatar.getIntExtra("regist_key_gender", -1));
        // The server now holds the user with the phone from step one, and AccountManager already
        // has that uid, so registering also signs the user in.
        ApiServer.User user = server.findUser("xiaohong");
        assertEquals(PHONE, user.phone);
        assertEquals(user.uid, AccountManager.getInstance().getUid());

        // Clearing the account forces a real password login; the privacy control is ticked first,
        // and the login screen finishing marks success.
        AccountManager.getInstance().clear();
        LoginActivity again = screens.start(LoginActivity.class, new Intent());
        Screens.await(() -> again.getSupportFragmentManager().findFragmentById(R.id.fl_login_content) != null);
        again.findViewById(R.id.iv_select_privacy_login).performClick();
        ((android.widget.EditText) again.findViewById(R.id.username)).setText("xiaohong");
        ((android.widget.EditText) again.findViewById(R.id.password)).setText("abc12345");
        again.findViewById(R.id.btn_login).performClick();
        Screens.await(() -> again.isFinishing());
        assertEquals(user.uid, AccountManager.getInstance().getUid());
    }

    /**
     * Walks phone pages through three server replies: a captcha error, 705 for a taken phone, and
     * 1009 for a repeat request.
     */
    @Test
    public void phoneStepHandlesTheServersCodes() {
        // An existing account holding 13900139000, so asking a code for that number gets the
        // registered-phone reply.
        ApiServer.User taken = server.addUser("old", "abc12345");
        taken.phone = "13900139000";
        RegistIdentifyPhoneActivity page = openPhoneStep(new Intent());

        // a wrong captcha: the server's message in a dialog, a new captcha, the field cleared
        String firstKey = page.sessKey;
        sendCode(page, PHONE, "zzzz");
        // Done when the progress dialog has gone and sessKey has changed: the error alert is the
        // latest dialog and a new captcha has been fetched.
        Screens.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) && !firstKey.equals(page.sessKey));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("图形验证码错误", shadowOf(alert).getMessage().toString());
        assertEquals("", page.et_check.getText().toString());

        // 705: the phone is registered; the dialog leads to login
        sendCode(page, "13900139000", captcha(page.sessKey));
        // The request with a correct captcha runs asynchronously, so the test waits for the
        // registered-phone dialog to appear.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof RegistDialogHelper);
        RegistDialogHelper dialog = (RegistDialogHelper) ShadowDialog.getLatestDialog();
        assertEquals("该手机号已被注册", dialog.getContentView().getText().toString());
        dialog.getConfirmView().performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default of true makes a missing extra fail this check, so the Intent must carry
        // check_login explicitly set to false.
        assertEquals(false, login.getBooleanExtra("check_login", true));
        assertTrue(page.isFinishing());

        // 1009: asked again within the minute; nothing is shown and the page stays
        RegistIdentifyPhoneActivity second = openPhoneStep(new Intent());
        sendCode(second, PHONE, captcha(second.sessKey));
        Screens.await(() -> second.isFinishing());
        RegistIdentifyPhoneActivity third = openPhoneStep(new Intent());
        sendCode(third, PHONE, captcha(third.sessKey));
        // Captured right after the tap, this is the progress dialog; finding it hidden and still
        // the latest dialog shows that no error dialog or prompt followed.
        Dialog progress = ShadowDialog.getLatestDialog();
        Screens.await(() -> !progress.isShowing());
        assertSame(progress, ShadowDialog.getLatestDialog());
        assertFalse(third.isFinishing());
    }

    /**
     * With country selection on, a picked +852 country lets the phone field take at least 15
     * digits.
     */
    @Test
    public void pickedCountrySetsThePhoneLength() {
        server.settings.put("country_select_mode", 1);
        server.settings.put("default_country_code", "+86");
        RegistIdentifyPhoneActivity page = openPhoneStep(new Intent());
        CountryDetailEntity hongKong = new CountryDetailEntity();
        hongKong.setMobile_prefix("+852");
        // The page takes the picked country from the app bus, so posting the entity sets the
        // prefix without opening a picker.
        MyApplication.getBus().post(hongKong);
        page.mPhoneEditText.setText("123456789012345");
        // All 15 typed digits were kept, so the limit applied for +852 is at least 15.
        assertEquals(15, page.mPhoneEditText.length());
    }

    /**
     * A six-digit SMS code is on record; the test first checks the length gate, then sends a wrong
     * code.
     */
    @Test
    public void codeStepRefusesAWrongCode() {
        LoginEndpoints.of(server).smsCodes.put(PHONE, new LoginEndpoints.SmsCode("123456", System.currentTimeMillis()));
        RegistFillCodeActivity page = screens.start(RegistFillCodeActivity.class, new Intent().putExtra("regist_key_phone_number", PHONE));
        // Five digits keep next disabled, so only a full six-digit code can be sent.
        page.etCode.setText("65432");
        assertFalse(page.next.isEnabled());
        page.etCode.setText("654321");
        Screens.click(page.next);
        // The refusal comes as a toast carrying the server's message, and no next screen is
        // started.
        Screens.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    /**
     * Runs the info form against two server refusals: a username already taken, then 10004 when
     * the phone has no checked SMS code.
     */
    @Test
    public void infoStepHandlesTheServersCodes() {
        server.addUser("xiaohong", "abc12345");
        // Marks PHONE as having passed the SMS check, so the first request fails only on the taken
        // name xiaohong.
        LoginEndpoints.of(server).checkedPhones.add(PHONE);
        RegistUserInfoActivity page = openInfoStep(new Intent().putExtra("regist_key_phone_number", PHONE));
        page.mUsernameEditText.setText("xiaohong");
        page.mPasswordEditText.setText("abc12345");

        // a name that is taken: a new captcha, the field cleared, the form usable again
        String firstKey = page.sessKey;
        page.et_check.setText(captcha(page.sessKey));
        Screens.click(page.btn_next);
        // Waits for a fresh captcha (a new sessKey) and for btn_next to be enabled again, which
        // shows the form was unlocked after the refusal.
        Screens.await(() -> !firstKey.equals(page.sessKey) && page.btn_next.isEnabled());
        assertEquals("", page.et_check.getText().toString());

        // 10004: the phone's SMS code is not checked; back to the phone step
        LoginEndpoints.of(server).checkedPhones.clear();
        // Registered only here, so loginEvents counts just the event that the confirm button
        // posts.
        MyApplication.getBus().register(subscriber);
        page.mUsernameEditText.setText("xiaoli");
        page.et_check.setText(captcha(page.sessKey));
        Screens.click(page.btn_next);
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.getConfirmButton().performClick();
        // Confirming posts exactly one LoginEvent on the bus and finishes the info page.
        assertEquals(1, loginEvents);
        assertTrue(page.isFinishing());
    }

    /**
     * Each refusal shows its warning without a server round trip, so each assertion directly
     * follows its tap.
     */
    @Test
    public void emptyAndBadFieldsAreRefused() {
        RegistIdentifyPhoneActivity phoneStep = openPhoneStep(new Intent());
        // The phone step checks in order: an empty phone, then 1380013, seven digits and short of
        // a full number, then a missing captcha.
        sendCode(phoneStep, "", "");
        assertEquals(phoneStep.getString(R.string.input_phone), phoneStep.mWarningView.getText().toString());
        sendCode(phoneStep, "1380013", "");
        assertEquals(phoneStep.getString(R.string.mobile_num_no_full), phoneStep.mWarningView.getText().toString());
        sendCode(phoneStep, PHONE, "");
        assertEquals(phoneStep.getString(R.string.input_image_code), phoneStep.mWarningView.getText().toString());

        RegistUserInfoActivity infoStep = openInfoStep(new Intent().putExtra("regist_key_phone_number", PHONE));
        // Each row holds a username, a password and the resource name of the expected warning; the
        // passwords are 4 characters (too short), 17 (too long) and eight letters with no digit.
        String[][] cases = {
                {"", "abc12345", "input_username_empty"},
                {"xiaohong", "", "input_password"},
                {"xiaohong", "ab12", "password_min"},
                {"xiaohong", "abc1234567890abcd", "password_max"},
                {"xiaohong", "abcdefgh", "password_style_msg"},
        };
        for (String[] c : cases) {
            infoStep.mUsernameEditText.setText(c[0]);
            infoStep.mPasswordEditText.setText(c[1]);
            Screens.click(infoStep.btn_next);
            // Looks the warning up by resource name; a misspelt name gives 0, and getString then
            // throws Resources.NotFoundException.
            int id = infoStep.getResources().getIdentifier(c[2], "string", infoStep.getPackageName());
            assertEquals(infoStep.getString(id), infoStep.mWarningView.getText().toString());
        }
    }

}

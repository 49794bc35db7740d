// Part of the API server stand-in (see ApiServer): the endpoints of login and registration. It
// keeps the image captchas and SMS codes it issued (a test reads them through of(server), as the
// user would read the image; each SMS code is also printed, as the phone would receive it), checks
// the SMS code for its phone and lets register take only a checked phone; login checks the
// password, counting failures.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class LoginEndpoints {

    /** An SMS code goes out again only after a minute and is good for ten. */
    static final long RESEND_MILLIS = 60_000;
    static final long SMS_VALID_MILLIS = 10 * 60_000;
    /** Wrong passwords in a row after which login is refused. */
    static final int MAX_FAILURES = 5;

    private static final Map<ApiServer, LoginEndpoints> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One SMS code as the phone received it. */
    public static final class SmsCode {
        public final String code;
        public final long sentAt;

        public SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final ApiServer server;
    /** Captcha text by session key. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    /** Phones whose SMS code was checked, until they register. */
    public final Set<String> checkedPhones = ConcurrentHashMap.newKeySet();
    public final Map<Integer, Integer> failures = new ConcurrentHashMap<>();
    /** Users whose login is refused. */
    public final Set<Integer> banned = ConcurrentHashMap.newKeySet();
    /** The user bound to each platform account ("type:openId"). */
    public final Map<String, Integer> thirdBindings = new ConcurrentHashMap<>();

    private LoginEndpoints(ApiServer server) {
        this.server = server;
    }

    public static LoginEndpoints of(ApiServer server) {
        return INSTANCES.get(server);
    }

    static void register(ApiServer server) {
        LoginEndpoints endpoints = new LoginEndpoints(server);
        INSTANCES.put(server, endpoints);
        server.on("login/image-verify-code", endpoints::imageVerifyCode);
        server.on("login/send-register-code", endpoints::sendRegisterCode);
        server.on("login/check-register-code", endpoints::checkRegisterCode);
        server.on("login/register", endpoints::register);
        server.on("login/login", endpoints::login);
        server.on("login/third-party-login", endpoints::thirdPartyLogin);
        server.on("user/login-tip", request -> {
            JSONObject tip = new JSONObject();
            tip.put("login_tip", server.settings.getString("login_tip"));
            return tip;
        });
    }

    private boolean captchaOpen() {
        return server.settings.getIntValue("captcha_open") == 1;
    }

    private Object imageVerifyCode(ApiServer.Request request) {
        String old = request.str("sessKey");
        if (old != null) {
            captchas.remove(old);
        }
        JSONObject data = new JSONObject();
        String sessKey = UUID.randomUUID().toString();
        data.put("sessKey", sessKey);
        data.put("open", captchaOpen() ? 1 : 0);
        if (captchaOpen()) {
            String text = randomCode("abcdefghjkmnpqrstuvwxyz23456789", 4);
            captchas.put(sessKey, text);
            data.put("captcha", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(captchaImage(text)));
        }
        return data;
    }

    /** A JPEG with one bar per character, its height and shade from the character. */
    private static byte[] captchaImage(String text) {
        BufferedImage image = new BufferedImage(80, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 32);
        for (int i = 0; i < text.length(); i++) {
            int c = text.charAt(i);
            g.setColor(new Color((c * 37) % 200, (c * 71) % 200, (c * 13) % 200));
            g.fillRect(8 + i * 18, 32 - (c % 24) - 6, 12, (c % 24) + 6);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String randomCode(String alphabet, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return code.toString();
    }

    private void checkCaptcha(ApiServer.Request request) throws ApiServer.ApiError {
        String expected = captchas.remove(String.valueOf(request.str("sessKey")));
        if (expected == null || !expected.equalsIgnoreCase(String.valueOf(request.str("code")).trim())) {
            throw new ApiServer.ApiError(1, "图形验证码错误");
        }
    }

    private ApiServer.User userOfPhone(String phone) {
        for (ApiServer.User user : server.users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    private Object sendRegisterCode(ApiServer.Request request) throws ApiServer.ApiError {
        String phone = String.valueOf(request.str("phone")).trim();
        if (userOfPhone(phone) != null) {
            throw new ApiServer.ApiError(705, "该手机号已被注册");
        }
        if (captchaOpen()) {
            checkCaptcha(request);
        }
        SmsCode last = smsCodes.get(phone);
        long now = System.currentTimeMillis();
        if (last != null && now - last.sentAt < RESEND_MILLIS) {
            throw new ApiServer.ApiError(1009, "验证码已发送，请稍后再试");
        }
        SmsCode sms = new SmsCode(randomCode("0123456789", 6), now);
        smsCodes.put(phone, sms);
        // No SMS is sent here: the code is only printed to standard output, where a real server
        // would deliver it to the phone.
        System.out.println("SMS to " + phone + ": " + sms.code);
        return null;
    }

    private Object checkRegisterCode(ApiServer.Request request) throws ApiServer.ApiError {
        String phone = String.valueOf(request.str("phone")).trim();
        SmsCode sms = smsCodes.get(phone);
        if (sms == null || System.currentTimeMillis() - sms.sentAt > SMS_VALID_MILLIS
                || !sms.code.equals(String.valueOf(request.str("code")).trim())) {
            throw new ApiServer.ApiError(1, "验证码错误");
        }
        checkedPhones.add(phone);
        return null;
    }

    private Object register(ApiServer.Request request) throws ApiServer.ApiError {
        int regMode = server.settings.getIntValue("reg_mode");
        if (captchaOpen() && regMode != 1 && regMode != 2) {
            checkCaptcha(request);
        }
        String phone = request.str("phone") == null ? "" : request.str("phone").trim();
        if (!phone.isEmpty() && !checkedPhones.contains(phone)) {
            throw new ApiServer.ApiError(10004, "验证码已失效，请返回重新获取");
        }
        String username = request.str("username") == null ? "" : request.str("username").trim();
        if (username.isEmpty()) {
            throw new ApiServer.ApiError(1, "用户名不能为空");
        }
        if (server.findUser(username) != null) {
            throw new ApiServer.ApiError(1, "用户名已存在");
        }
        String password = password(request);
        if (password.length() < 6 || password.length() > 16) {
            throw new ApiServer.ApiError(1, "密码需为6-16位");
        }
        ApiServer.User user = server.addUser(username, password);
        user.phone = phone.isEmpty() ? null : phone;
        smsCodes.remove(phone);
        checkedPhones.remove(phone);
        return userData(user);
    }

    /** The password as sent: Base64 when encode is 1. */
    private static String password(ApiServer.Request request) {
        String password = request.str("password") == null ? "" : request.str("password");
        if (request.integer("encode", 0) == 1) {
            password = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
        }
        return password;
    }

    private Object login(ApiServer.Request request) throws ApiServer.ApiError {
        String username = request.str("username") == null ? "" : request.str("username").trim();
        ApiServer.User user = server.findUser(username);
        if (user == null) {
            throw new ApiServer.ApiError(1, "用户不存在");
        }
        if (banned.contains(user.uid)) {
            throw new ApiServer.ApiError(4, "该账号已被禁用");
        }
        int failed = failures.getOrDefault(user.uid, 0);
        if (failed >= MAX_FAILURES) {
            throw new ApiServer.ApiError(5, "密码错误次数过多，请稍后再试");
        }
        if (!user.password.equals(password(request))) {
            failures.put(user.uid, failed + 1);
            throw new ApiServer.ApiError(1, "密码错误");
        }
        failures.remove(user.uid);
        return userData(user);
    }

    private Object thirdPartyLogin(ApiServer.Request request) throws ApiServer.ApiError {
        Integer uid = thirdBindings.get(request.str("thirdPartyType") + ":" + request.str("openId"));
        ApiServer.User user = uid == null ? null : server.users.get(uid);
        if (user == null) {
            JSONObject data = new JSONObject();
            data.put("nickname", request.str("nickname"));
            throw new ApiServer.ApiError(1008, "该账号未绑定，请先绑定手机号", data);
        }
        return userData(user);
    }

    private JSONObject userData(ApiServer.User user) {
        JSONObject data = new JSONObject();
        data.put("user_id", user.uid);
        data.put("username", user.username);
        data.put("nickname", user.username);
        data.put("token", user.token);
        return data;
    }
}

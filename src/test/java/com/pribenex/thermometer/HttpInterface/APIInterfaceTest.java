/*
 * Makes API calls through the app's network service against the server that the StandIn rule
 * starts for each test, and checks the code each observer receives. Every call goes through call,
 * which hands a fresh Recorder to the request and pumps the main looper until onFinish runs, so
 * assertions see the handled response.
 */
package com.pribenex.thermometer.HttpInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribenex.thermometer.StandIn;
import com.pribenex.thermometer.UI.UserInfoBean;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.SPUtil;
import com.pribenex.thermometer.app.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class APIInterfaceTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** What reached the observer: the code and value, or -1 for a transport failure. */
    static class Recorder extends DefaultObserver {
        Integer code;
        JsonElement value;
        boolean finished;

        Recorder() {
            super(false);
        }

        @Override
        public void onSuccess(int code, JsonElement value, JsonObject jsonObject) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void onOther(int code, JsonElement value, JsonObject jsonObject) {
            // Only the code is kept for non-success replies; the tests compare codes such as 400,
            // 401 and 415.
            this.code = code;
        }

        @Override
        public void onFailure(Throwable e) {
            code = -1;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    /**
     * Arguments come in key, value pairs, so the count must be even and every even position a
     * String; a repeated key keeps its last value.
     */
    private static RequestBody body(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
    }

    private static Recorder call(java.util.function.Consumer<Recorder> request) {
        Recorder recorder = new Recorder();
        request.accept(recorder);
        // await idles the main looper until onFinish has set finished, failing the test after ten
        // seconds.
        StandIn.await(() -> recorder.finished);
        return recorder;
    }

    private static APIInterface api() {
        return App.getService().getNetApiService();
    }

    @Test
    public void registerThenLoginGivesTokenAndUser() {
        Recorder register = call(r -> api().register(body("email", "ann@example.com", "password", "secret123", "login_type", 1), r));
        assertEquals(Integer.valueOf(200), register.code);

        // A wrong password for the just-registered account must come back as a 400 reply, not as a
        // transport failure.
        Recorder wrong = call(r -> api().login(body("email", "ann@example.com", "password", "nope12345", "login_type", 1), r));
        assertEquals(Integer.valueOf(400), wrong.code);

        Recorder login = call(r -> api().login(body("email", "ann@example.com", "password", "secret123", "login_type", 1), r));
        assertEquals(Integer.valueOf(200), login.code);
        // The login value parses as the user record; a non-empty token shows the session data
        // arrived.
        UserInfoBean user = JsonUtils.fromJson(login.value, UserInfoBean.class);
        assertEquals("ann@example.com", user.getEmail());
        assertTrue(user.getToken().length() > 0);
    }

    @Test
    public void refusedTokenClearsSessionAndBroadcasts() {
        // Stores a token the rule's empty store cannot know, and a user, so the 401 path has a
        // session to clear.
        SPUtil.getInstance().putString("token", "stale");
        SPUtil.getInstance().putString("user_info", "{\"name\":\"Ann\"}");
        assertNotNull(App.getUserInfo());

        Recorder bind = call(r -> api().bindEmail(body("token", "stale", "binding", "ann@example.com"), r));

        assertEquals(Integer.valueOf(401), bind.code);
        // On 401 the token must be emptied, the user dropped and check_Token broadcast; only the
        // last broadcast is checked, since others may come earlier.
        assertEquals("", App.getToken());
        assertNull(App.getUserInfo());
        List<Intent> sent = shadowOf(App.getInstance()).getBroadcastIntents();
        assertEquals("check_Token", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void wrongEmailCodeReaches415() {
        call(r -> api().register(body("email", "bob@example.com", "password", "secret123", "login_type", 1), r));
        assertEquals(Integer.valueOf(200), call(r -> api().sendCode(body("email", "bob@example.com"), r)).code);
        String code = standIn.server.getEmailCode("bob@example.com");
        // Picks a code that is sure to differ from the one the server stored, whatever it is.
        String wrongCode = code.equals("000000") ? "111111" : "000000";

        Recorder reset = call(r -> api().forgetPw(body("email", "bob@example.com", "code", wrongCode, "password", "newpass123"), r));
        assertEquals(Integer.valueOf(415), reset.code);

        // The right code then resets the password, and a login with the new one shows the change
        // was saved.
        reset = call(r -> api().forgetPw(body("email", "bob@example.com", "code", code, "password", "newpass123"), r));
        assertEquals(Integer.valueOf(200), reset.code);
        assertEquals(Integer.valueOf(200), call(r -> api().login(body("email", "bob@example.com", "password", "newpass123", "login_type", 1), r)).code);
    }
}

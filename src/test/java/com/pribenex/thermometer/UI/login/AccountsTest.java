/*
 * Robolectric tests drive the account screens by typing into their views and clicking their
 * buttons. They then check which activity starts next, what App holds as user and token, and what
 * StandIn's store file contains. The static helpers wrap view lookups and intent inspection, and
 * signUpAndLogIn chains the sign-up screen into the login screen so later tests start from a
 * registered, logged-in account. Steps that go through a request are followed by StandIn.await on
 * a condition before asserting, while checks made before any request assert right after the click.
 * Main-looper time is advanced with idleFor where a delay or countdown must pass.
 */
package com.pribenex.thermometer.UI.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.StandIn;
import com.pribenex.thermometer.UI.home.activity.MainActivity;
import com.pribenex.thermometer.Utils.SPUtil;
import com.pribenex.thermometer.app.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * The rule instance is read for its store file and server, while StandIn's static await and
     * logIn are used alongside it.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView, and an id
     * absent from the layout gives a NullPointerException.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * True only for View.VISIBLE, so both INVISIBLE and GONE hints count as not shown.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Turns a started intent's target into a Class so it can be compared with activity classes.
     * getNextStartedActivity returns null when nothing was started, which makes getComponent throw
     * here. An unknown class name fails the test as an AssertionError instead of needing a throws
     * clause.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs up through the screen and logs in through the login screen; returns the login screen. */
    static LoginActivity signUpAndLogIn(String email, String password) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.ca_email, email);
        type(signUp, R.id.ca_confirm_email, email);
        type(signUp, R.id.ca_pw, password);
        type(signUp, R.id.ca_confirm_pw, password);
        click(signUp, R.id.su_sign_up);
        // The login below needs the account that this sign-up creates, so the login screen is
        // built only once sign-up is finishing.
        StandIn.await(signUp::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_email, email);
        type(login, R.id.login_pw, password);
        click(login, R.id.login_bt);
        // Callers read the started intent from the returned screen, so it is returned only after
        // it is finishing.
        StandIn.await(login::isFinishing);
        return login;
    }

    @Test
    public void signUpThenLogInLandsOnMainWithTheSession() {
        LoginActivity login = signUpAndLogIn("ann@example.com", "secret123");
        assertEquals(MainActivity.class, classOf(shadowOf(login).getNextStartedActivity()));
        assertEquals("ann@example.com", App.getUserInfo().getEmail());
        // A non-empty token shows the session was stored, not just that the screen changed.
        assertFalse(App.getToken().isEmpty());
    }

    @Test
    public void refusedLoginMarksTheFieldsAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_email, "nobody@example.com");
        type(login, R.id.login_pw, "secret123");
        click(login, R.id.login_bt);
        // The refusal text lands in the password hint while the email hint stays hidden and the
        // screen does not finish.
        StandIn.await(() -> shown(login, R.id.error_pw_hint));
        assertEquals("No user found with that email / password combination",
                ((TextView) login.findViewById(R.id.error_pw_hint)).getText().toString());
        assertFalse(shown(login, R.id.error_email_hint));
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusedTokenOnTheDeviceListClosesMainAndOpensLogin() {
        // Seeds a session whose token "stale" the device list request refuses. The login intent is
        // read from the application's shadow rather than from main, and the user info must be
        // cleared.
        StandIn.logIn("stale", "Ann", "ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(main::isFinishing);
        assertEquals(LoginActivity.class, classOf(shadowOf(App.getInstance()).getNextStartedActivity()));
        assertNull(App.getUserInfo());
    }

    @Test
    public void badEmailOrShortPasswordShowsItsHintAndSendsNothing() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.ca_email, "not-an-email");
        // No await follows, because the email check happens on the click itself, before any
        // request.
        click(signUp, R.id.su_sign_up);
        assertTrue(shown(signUp, R.id.error_email_hint));

        type(signUp, R.id.ca_email, "ann@example.com");
        type(signUp, R.id.ca_confirm_email, "ann@example.com");
        type(signUp, R.id.ca_pw, "short");
        click(signUp, R.id.su_sign_up);
        assertFalse(shown(signUp, R.id.error_email_hint));
        assertTrue(shown(signUp, R.id.error_pw_hint));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_email, "ann@example");
        click(login, R.id.login_bt);
        assertTrue(shown(login, R.id.error_email_hint));
        // A second of looper time gives any posted work the chance to run. A store file still
        // missing afterwards is what the test takes as nothing having been sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(standIn.store.exists());
    }

    @Test
    public void resetWithWrongCodeMarksTheCodeThenTheRightCodeResets() {
        signUpAndLogIn("bob@example.com", "secret123");
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(reset, R.id.fp_email, "bob@example.com");
        click(reset, R.id.fp_send_code);
        // Once the countdown is visible the send button is hidden, so the code cannot be requested
        // again while it runs.
        StandIn.await(() -> shown(reset, R.id.count_down));
        assertFalse(shown(reset, R.id.fp_send_code));
        String code = standIn.server.getEmailCode("bob@example.com");

        // Picks a code that cannot match: if the server's code is "000000" the wrong guess is
        // "111111", otherwise it is "000000".
        type(reset, R.id.fp_code, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.fp_pw, "newpass123");
        type(reset, R.id.fp_comfirm_pw, "newpass123");
        click(reset, R.id.fp_confirm);
        StandIn.await(() -> shown(reset, R.id.error_code_hint));

        type(reset, R.id.fp_code, code);
        click(reset, R.id.fp_confirm);
        StandIn.await(reset::isFinishing);
        assertEquals("Change Success", ShadowToast.getTextOfLatestToast());
        // Sixty-one seconds of main-looper time let the countdown started by the send run out,
        // after which the send button is visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(shown(reset, R.id.fp_send_code));
    }

    @Test
    public void confirmEmailBindsTheEmailAndOpensMain() {
        signUpAndLogIn("carl@example.com", "secret123");
        ConfirmEmailActivity confirm = Robolectric.buildActivity(ConfirmEmailActivity.class).setup().get();
        type(confirm, R.id.email, "carl.new@example.com");
        type(confirm, R.id.confirm_email, "carl.other@example.com");
        click(confirm, R.id.su_confirm);
        // The mismatch is caught on the click, before any request, so the hint is checked without
        // waiting.
        assertTrue(shown(confirm, R.id.error_confirm_email_hint));

        type(confirm, R.id.confirm_email, "carl.new@example.com");
        click(confirm, R.id.su_confirm);
        StandIn.await(confirm::isFinishing);
        assertEquals(MainActivity.class, classOf(shadowOf(confirm).getNextStartedActivity()));
        // The new address must reach StandIn's store file, not only the screen.
        assertTrue(readStore().contains("carl.new@example.com"));
    }

    /**
     * Reads the whole store file with the platform default charset, and an IOException fails the
     * test as an AssertionError.
     */
    private String readStore() {
        try {
            return new String(java.nio.file.Files.readAllBytes(standIn.store.toPath()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void googleSignInWithTheStandInFailsAndStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The Google button starts a sign-in intent. Answering it with RESULT_CANCELED and no data
        // drives the failure path, and GoogleSignIn.getSignedInAccountFromIntent here only ever
        // returns a Task holding an exception.
        click(login, R.id.login_google);
        Intent signIn = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        // LoginManager.logInWithReadPermissions answers with onCancel when a callback is
        // registered, so the Facebook button ends without a login either.
        click(login, R.id.login_facebook);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The Google intent was already taken off the queue, so null means neither path started
        // another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(standIn.store.exists());
    }

    @Test
    public void welcomeOpensLoginWithoutTokenAndMainWithIt() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Two seconds of looper time cover the welcome screen's wait before it starts the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class, classOf(shadowOf(welcome).getNextStartedActivity()));

        // With a token saved under "token", the same screen goes to MainActivity instead of
        // LoginActivity.
        SPUtil.getInstance().putString("token", "abc");
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, classOf(shadowOf(welcome).getNextStartedActivity()));
    }
}

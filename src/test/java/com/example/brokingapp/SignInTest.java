/*
 * Robolectric tests that drive sign-in, registration, PIN setup and the home screen's bottom
 * navigation through the real views. They type into EditTexts and click buttons, then check the
 * outcome through toasts, started intents and SharedPreferences. Before each test, setUp calls
 * TestSupport.forgetSingletons and then TestSupport.startStandIns. The login helper only clicks
 * and returns, because the login answer arrives later. waitForNextActivity then polls until an
 * activity start is queued.
 */
package com.example.brokingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.brokingapp.activities.HomeActivity;
import com.example.brokingapp.activities.LoginActivity;
import com.example.brokingapp.activities.RegisterActivity;
import com.example.brokingapp.activities.SetupSecurityActivity;
import com.example.brokingapp.fragments.AccountFragment;
import com.example.brokingapp.fragments.HomeFragment;
import com.example.brokingapp.fragments.InvestmentFragment;
import com.example.brokingapp.fragments.PortfolioFragment;
import com.example.brokingapp.fragments.TradesFragment;
import com.example.brokingapp.network.SharedPrefManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** J1 sign in, J2 register, J3 PIN setup, J4 the home shell. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The application context, shared with the activities under test, so preferences read or
     * written here are the same files the activities use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the state these two TestSupport calls
        // set up rather than from what an earlier test left behind.
        TestSupport.forgetSingletons();
        TestSupport.startStandIns();
    }

    /**
     * setup() takes the activity through its full lifecycle before the fields are filled. The
     * activity is returned right after the click, before any answer arrives, so callers must wait
     * for the result themselves.
     */
    private LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailInput)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordInput)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        return activity;
    }

    private Intent waitForNextActivity(LoginActivity activity) {
        // The wait condition peeks rather than gets, so polling leaves the queued intent in place.
        // getNextStartedActivity then removes it, so a second call waits for a later start.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void registerThenSignInStoresTheIdAndAsksForAPinOnce() {
        // A random address keeps registration from clashing with an account made by another test
        // or an earlier run.
        String email = UUID.randomUUID() + "@example.com";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.UsernameInput)).setText("Asha");
        ((EditText) register.findViewById(R.id.emailInput)).setText(email);
        ((EditText) register.findViewById(R.id.passwordInput)).setText("pw1");
        register.findViewById(R.id.registerButton).performClick();
        // Registration answers asynchronously; the activity finishing is the sign that it
        // succeeded, and only then is the toast checked.
        TestSupport.waitFor(register::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());

        LoginActivity first = login(email, "pw1");
        // With no PIN stored yet, the first sign-in goes to SetupSecurityActivity.
        assertEquals(SetupSecurityActivity.class.getName(), waitForNextActivity(first).getComponent().getClassName());
        // The -1 default marks a missing id, so a positive value proves sign-in stored one, and
        // SharedPrefManager must report the same value.
        int id = context.getSharedPreferences("user_session", Context.MODE_PRIVATE).getInt("user_id", -1);
        assertTrue(id > 0);
        assertEquals(id, SharedPrefManager.getInstance(context).getUserId());

        // commit() writes synchronously, so the PIN is in place before the second sign-in reads
        // it, which now leads straight to HomeActivity.
        context.getSharedPreferences("security_prefs", Context.MODE_PRIVATE).edit().putString("user_pin", "1234").commit();
        assertEquals(HomeActivity.class.getName(), waitForNextActivity(login(email, "pw1")).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsSendNothingAndARefusalShowsTheServersMessage() {
        // An empty email with a non-empty password puts an error on the email field.
        LoginActivity activity = login("", "x");
        assertNotNull(((EditText) activity.findViewById(R.id.emailInput)).getError());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Clicking register with every field empty flags the username field.
        register.findViewById(R.id.registerButton).performClick();
        assertNotNull(((EditText) register.findViewById(R.id.UsernameInput)).getError());
        // Idling the main looper runs any posted work first, so the absence of a toast and of a
        // started activity shows that neither form produced a result.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Credentials the server does not know make the toast show the server's refusal text.
        login("nobody@example.com", "wrong");
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinSetupSavesFourDigitsOnly() {
        SetupSecurityActivity activity = Robolectric.buildActivity(SetupSecurityActivity.class).setup().get();
        EditText pin = activity.findViewById(R.id.pinInput);
        // Two digits are rejected with a toast, and the null default at the check below shows
        // nothing was saved.
        pin.setText("12");
        activity.findViewById(R.id.savePinButton).performClick();
        assertEquals("Enter a valid 4-digit PIN", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = context.getSharedPreferences("security_prefs", Context.MODE_PRIVATE);
        assertNull(prefs.getString("user_pin", null));

        pin.setText("1234");
        activity.findViewById(R.id.savePinButton).performClick();
        // The PIN is saved and HomeActivity started during the click itself, so no waiting is
        // needed here.
        assertEquals("1234", prefs.getString("user_pin", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomNavigationSwitchesTheTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        // HomeFragment is the tab shown on launch.
        assertTrue(current(home) instanceof HomeFragment);
        // Parallel arrays: selecting items[i] must show a fragment of type tabs[i].
        int[] items = {R.id.nav_invest, R.id.nav_portfolio, R.id.nav_trades, R.id.nav_account};
        Class<?>[] tabs = {InvestmentFragment.class, PortfolioFragment.class, TradesFragment.class, AccountFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // Lets the fragment transaction started by the selection run before the current
            // fragment is read.
            TestSupport.settle();
            assertTrue(tabs[i].isInstance(current(home)));
        }
        // The account tab's fragment is also findable by the tag "account".
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("account") instanceof AccountFragment);
    }

    /**
     * The shown tab is whichever fragment currently fills the nav_host_fragment container.
     */
    private Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }
}

/*
 * Robolectric tests cover MainActivity's profile tab and the personal-information, dealer-centre,
 * share-history, withdrawal and purchase screens against data seeded into StandIn. The seed holds
 * one user with token T1, three share logs of which two belong to that user, and two brokerage
 * entries. Each test starts logged in as that user, drives a screen through clicks, and checks
 * what the views show, what App holds and what the store file contains once StandIn.await sees the
 * expected state. The helpers open the profile tab, read view text, click a view by its text
 * inside a dialog, and lay out a RecyclerView so its rows exist as child views.
 */
package com.pribenex.thermometer.UI.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.StandIn;
import com.pribenex.thermometer.UI.home.activity.MainActivity;
import com.pribenex.thermometer.UI.login.LoginActivity;
import com.pribenex.thermometer.UI.mine.activity.DealerCeterActviity;
import com.pribenex.thermometer.UI.mine.activity.PersonalInformationActivity;
import com.pribenex.thermometer.UI.mine.activity.PurchaseBuddyActivity;
import com.pribenex.thermometer.UI.mine.activity.ShareHistoryActivity;
import com.pribenex.thermometer.UI.mine.activity.WithdrawalRecordActivity;
import com.pribenex.thermometer.UI.mine.adapter.CommissionRecordAdapter;
import com.pribenex.thermometer.UI.mine.adapter.PurchaseBuddyAdapter;
import com.pribenex.thermometer.UI.mine.model.CommissionRecordBean;
import com.pribenex.thermometer.UI.mine.model.PurchaseBuddyBean;
import com.pribenex.thermometer.app.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Bob's share log with id 3 lets the lists and the delete be seen to leave another user's
     * entries alone. The second brokerage residue, 17.75, is the first entry's 12.5 plus the
     * second entry's amount of 5.25.
     */
    @Rule
    public StandIn standIn = new StandIn().seed("{\"users\":[" + StandIn.user(1, "ann@example.com", "T1") + "],"
            + "\"share_logs\":[{\"id\":1,\"email\":\"ann@example.com\",\"type\":\"1\",\"addtime\":\"1700000000\"},"
            + "{\"id\":2,\"email\":\"ann@example.com\",\"type\":\"3\",\"addtime\":\"1700086400\"},"
            + "{\"id\":3,\"email\":\"bob@example.com\",\"type\":\"2\",\"addtime\":\"1700000000\"}],"
            + "\"brokerage\":[{\"email\":\"ann@example.com\",\"addtime\":1700000000,\"amount\":\"12.5\",\"residue\":\"12.5\","
            + "\"customer_earning_id\":7,\"date_added\":1700000000,\"image\":\"/buyer.png\",\"share_addtime\":\"1699990000\"},"
            + "{\"email\":\"ann@example.com\",\"addtime\":1700100000,\"amount\":\"5.25\",\"residue\":\"17.75\","
            + "\"customer_earning_id\":8,\"date_added\":1700100000,\"image\":\"/buyer2.png\",\"share_addtime\":\"1700090000\"}]}");

    @Before
    public void logIn() {
        StandIn.logIn("T1", "Ann", "ann@example.com");
    }

    /**
     * The tab's views exist only after the tab is chosen, so the wait is on mine_name appearing
     * rather than on any text.
     */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        StandIn.await(() -> main.findViewById(R.id.mine_name) != null);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first from view. The first TextView whose text matches exactly is clicked and
     * its performClick result returned, and false means no match. contentEquals compares against
     * any CharSequence, styled text included.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Without a measure and layout pass the RecyclerView attaches no rows, so getChildCount would
     * stay 0. A 480 by 2000 pixel layout leaves room for every row these tests expect, and each
     * call lays out again, so every poll sees a fresh row count.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void tabShowsTheUserAndLogOutClearsTheTokenAndOpensLogin() {
        MainActivity main = mineTab();
        assertEquals("Ann", text(main, R.id.mine_name));
        assertEquals("ann@example.com", text(main, R.id.mine_email));
        main.findViewById(R.id.mine_log_out).performClick();
        // The log-out confirm button is found by its label inside the latest dialog's window.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Log out"));
        assertEquals("", App.getToken());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default of 0 keeps a missing extra from passing as source 2.
        assertEquals(2, login.getIntExtra("source", 0));
        // the tab needs a user, so its screen closes with the session
        assertTrue(main.isFinishing());
    }

    @Test
    public void copyPutsTheOfficialAddressOnTheClipboard() {
        MainActivity main = mineTab();
        main.findViewById(R.id.mine_offcial_email).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@shop.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void nameEditReachesTheServerAndTheTab() throws Exception {
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals("Ann", text(info, R.id.info_name));
        ((TextView) info.findViewById(R.id.info_name)).setText("Annie");
        info.findViewById(R.id.titlebar_right_tv).performClick();
        // The tab is checked only after this wait, once the new name has reached App.
        StandIn.await(() -> "Annie".equals(App.getUserInfo().getName()));
        // The match expects a space after the colon in the store file's JSON.
        assertTrue(Files.readString(standIn.store.toPath()).contains("\"name\": \"Annie\""));
        // The token must still be T1 after the user info is updated.
        assertEquals("T1", App.getUserInfo().getToken());
        assertEquals("Annie", text(mineTab(), R.id.mine_name));
    }

    @Test
    public void avatarUploadStoresTheFileAndSetsTheUsersImage() throws Exception {
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        info.findViewById(R.id.info_change_head).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        Uri image = Uri.parse("content://media/head.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};
        shadowOf(info.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(bytes));
        // The shadow content resolver serves the registered bytes for this Uri, and the result
        // hands the Uri back as the intent data.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // An image path under /files/ marks the upload as done. That path is resolved against both
        // the store file's directory and the server URL, and both must give back the same bytes.
        StandIn.await(() -> App.getUserInfo().getImage().startsWith("/files/"));
        File stored = new File(standIn.store.getParentFile(), App.getUserInfo().getImage());
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(stored.toPath())));
        try (InputStream served = new URL(App.getService().getServerUrl() + App.getUserInfo().getImage()).openStream()) {
            assertTrue(java.util.Arrays.equals(bytes, served.readAllBytes()));
        }
    }

    @Test
    public void dealerCentreShowsTheServersAmounts() {
        DealerCeterActviity dealer = Robolectric.buildActivity(DealerCeterActviity.class).setup().get();
        // 17.75 is the residue of the later brokerage entry, and both counts of 2 match the user's
        // two share logs and two brokerage entries.
        StandIn.await(() -> text(dealer, R.id.lc_amount_num).equals("17.75"));
        assertEquals("2", text(dealer, R.id.lc_share_num));
        assertEquals("2", text(dealer, R.id.lc_withdrawn_num));
        dealer.findViewById(R.id.share_history_view).performClick();
        assertEquals(ShareHistoryActivity.class.getName(), shadowOf(dealer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareHistoryListsAndDeletesTheSelectedEntries() throws Exception {
        ShareHistoryActivity history = Robolectric.buildActivity(ShareHistoryActivity.class).setup().get();
        // Two rows are expected, since Bob's log is not listed for Ann.
        StandIn.await(() -> list(history).getChildCount() == 2);
        // The title-bar action turns on selection, which the rows' item_select needs.
        history.findViewById(R.id.titlebar_right_tv).performClick();
        RecyclerView list = list(history);
        // Rows are laid out again before indexing, so getChildAt(1) is the second row.
        list.getChildAt(1).findViewById(R.id.item_select).performClick();
        history.findViewById(R.id.share_delete).performClick();
        StandIn.await(() -> list(history).getChildCount() == 1);
        String store = Files.readString(standIn.store.toPath());
        // The leading quote and trailing comma keep "id": 1 from matching longer numbers or keys
        // that end in id. Only id 2 may be gone, so the test expects the second row to hold that
        // entry.
        assertTrue(store.contains("\"id\": 1,") && !store.contains("\"id\": 2,") && store.contains("\"id\": 3,"));
    }

    @Test
    public void withdrawalAndPurchaseListsShowTheBrokerageEntries() {
        WithdrawalRecordActivity withdrawals = Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get();
        StandIn.await(() -> list(withdrawals).getChildCount() == 2);
        // Row 1 is the second brokerage entry: its amount and residue carry a trailing $, and the
        // residue follows "Remain:".
        assertEquals("5.25$", ((TextView) list(withdrawals).getChildAt(1).findViewById(R.id.item_amount)).getText().toString());
        assertEquals("Remain:17.75$", ((TextView) list(withdrawals).getChildAt(1).findViewById(R.id.item_remain)).getText().toString());

        PurchaseBuddyActivity purchases = Robolectric.buildActivity(PurchaseBuddyActivity.class).setup().get();
        StandIn.await(() -> list(purchases).getChildCount() == 2);
        assertTrue(((TextView) list(purchases).getChildAt(0).findViewById(R.id.item_content)).getText().toString().contains("Nov"));

        // a refresh with no list, then a page
        CommissionRecordAdapter records = new CommissionRecordAdapter(withdrawals, new ArrayList<>());
        // A refresh with a null list must not fail, and the following non-refresh call with one
        // bean leaves exactly one item.
        records.setNotifyDatas(null, true);
        records.setNotifyDatas(Collections.singletonList(new CommissionRecordBean.ValueBean()), false);
        assertEquals(1, records.getItemCount());
        PurchaseBuddyAdapter buddies = new PurchaseBuddyAdapter(purchases, new ArrayList<>());
        // The same null refresh, then a one-bean page, is checked on the purchase adapter, with
        // its third flag false in both calls.
        buddies.setNitifyDatas(null, true, false);
        buddies.setNitifyDatas(Collections.singletonList(new PurchaseBuddyBean()), false, false);
        assertEquals(1, buddies.getItemCount());
    }
}

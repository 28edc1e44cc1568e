/*
 * Drives the message screen through its signed-out redirect, paging, refresh, overflow action and
 * home navigation. A stub message server started before each test feeds the list and the unread
 * counts, and it is stopped afterwards. The account singleton is signed out first, so each test
 * chooses its own account state.
 */
package belmevo.app.ui.user.msg.main.common;

import static belmevo.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import modules.app.user.account.AccountManager;
import user.stub.MessageServer;
import user.stub.SignInService;

@RunWith(RobolectricTestRunner.class)
public class MessageMainActivityTest {
    /**
     * Stub server that answers the message requests; it is created fresh for each test.
     */
    private MessageServer server;

    @Before
    public void setUp() throws Exception {
        // The account state is a singleton that lasts across tests, so it is reset before the
        // server starts.
        AccountManager.getInstance().signOut();
        server = new MessageServer(MessageServer.DATA);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the stub here lets the next test's setUp start a new one.
        server.stop();
    }

    @Test
    public void signedOutOpensTheSignInEntranceWhichSignsIn() {
        // While signed out, the message screen finishes during setup and starts the sign-in
        // entrance in its place.
        MessageMainActivity activity = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        Intent entrance = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserEntranceActivity.class.getName(), entrance.getComponent().getClassName());

        UserEntranceActivity signIn = Robolectric.buildActivity(UserEntranceActivity.class, entrance).setup().get();
        // The entrance form is the first child of the content view: child 0 is the email field and
        // child 1 is the button that signs in.
        LinearLayout form = (LinearLayout) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("me@example.com");
        form.getChildAt(1).performClick();
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals("me@example.com", AccountManager.getInstance().getUser().getEmail());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void signedInShowsPagedMessagesWithRefreshAndOverflowAction() throws Exception {
        AccountManager.getInstance().signIn(SignInService.signIn("me@example.com"));
        MessageMainActivity activity = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        // The screen's root holds the toolbar at index 0 and the swipe-refresh container at index
        // 1, which wraps the list.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Toolbar toolbar = (Toolbar) root.getChildAt(0);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) root.getChildAt(1);
        RecyclerView list = (RecyclerView) refresh.getChildAt(0);
        // The first page holds 10 messages, and the stub reports 5 unread for this key.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(5, MessageCenter.getInstance().getCount("UserCenter"));

        // Scrolling past the end loads the next page, which takes the count from 10 to 25.
        list.scrollBy(0, 10000);
        await(() -> list.getAdapter().getItemCount() == 25);

        // SwipeRefreshLayout offers no getter for its listener, so the field is read by reflection
        // to start a refresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertTrue(refresh.isRefreshing());
        // A refresh replaces the paged list with the first page again, back to 10 items, and then
        // clears the refreshing flag.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(!refresh.isRefreshing());

        // The overflow action is menu id 0; once its work finishes, the unread count for this key
        // reaches 0.
        assertTrue(toolbar.getMenu().performIdentifierAction(0, 0));
        await(() -> MessageCenter.getInstance().getCount("UserCenter") == 0);
    }

    @Test
    public void leavingOpensHomeWhenItIsTheTaskRoot() {
        AccountManager.getInstance().signIn(SignInService.signIn("me@example.com"));
        MessageMainActivity activity = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        // Because the activity is alone in its task here, leaving it starts the home deep link
        // rather than just finishing.
        activity.openHomeOrFinish();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("belmevo://m.parcelapp.example/", home.getDataString());
        assertEquals("belmevo.app.ui.main.YQMainActivity", RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(home, 0).activityInfo.name);
    }
}

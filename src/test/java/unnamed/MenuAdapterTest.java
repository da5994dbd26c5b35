/*
 * Builds a MenuAdapter with two items in a ListView inside a bare activity, with an inbox count
 * saved through DatabaseManager, and checks each row's title, icon and badge. It then calls
 * getView directly with recycled rows and a changed count, and ends with getPositionById.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.remnet.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {

    private static TextView badge(View row) {
        return row.findViewById(R.id.tvNumberInbox);
    }

    @Test
    public void rowsShowTitleIconAndTheInboxBadgeOfItemFive() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatabaseManager db = DatabaseManagerTest.fresh(activity);
        RvsSetting setting = new RvsSetting();
        setting.setInboxNumber(3);
        db.addRVSSetting(setting);

        MenuAdapter adapter = new MenuAdapter(activity);
        adapter.add(new MenuItem(1, R.string.fleet_code, R.drawable.message_sent));
        adapter.add(new MenuItem(5, R.string.sign_in, R.drawable.message_sent));
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Layout is posted to the main looper, so without idling it the list has no child rows yet
        // and getChildAt returns null.
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.getChildAt(0);
        View inbox = list.getChildAt(1);
        assertEquals("Fleet code", ((TextView) first.findViewById(R.id.tvTitleMenu)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.ivIconMenu)).getDrawable());
        assertEquals(View.GONE, badge(first).getVisibility());
        assertEquals(View.VISIBLE, badge(inbox).getVisibility());
        assertEquals("3", badge(inbox).getText().toString());

        // The badge row is passed back as the recycled view for item 1, so the badge must be
        // hidden again rather than kept from the row's earlier use.
        assertEquals(View.GONE, badge(adapter.getView(0, inbox, list)).getVisibility());
        View shown = adapter.getView(1, null, list);
        // The count is changed and saved again, and the badge for item 5 then goes hidden. So the
        // adapter reads the saved count each time it binds a row, and a count of zero gives no
        // badge.
        setting.setInboxNumber(0);
        db.addRVSSetting(setting);
        assertEquals(View.GONE, badge(adapter.getView(1, shown, list)).getVisibility());

        // Item 5 was added second, so it sits at position 1; an id that no item has gives -1.
        assertEquals(1, adapter.getPositionById(5));
        assertEquals(-1, adapter.getPositionById(7));
    }
}

package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.remnet.driver.R;

import java.util.List;

/**
 * Fleet rows; the layout's root is a TextView that shows the fleet's name, with the check icon
 * on the row that the list holds as chosen.
 */
public class FleetAdapter extends ArrayAdapter<FleetItem> {

    public FleetAdapter(Context context, int layout, List<FleetItem> items) {
        super(context, layout, items);
    }

    @Override
    public @NonNull View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getShowName());
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, ((ListView) parent).isItemChecked(position) ? R.drawable.message_sent : 0, 0);
        return view;
    }
}

package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Fleet rows; the layout's root is a TextView that shows the fleet's name.
 */
public class FleetAdapter extends ArrayAdapter<FleetItem> {

    public FleetAdapter(Context context, int layout, List<FleetItem> items) {
        super(context, layout, items);
    }

    @Override
    public @NonNull View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getShowName());
        return view;
    }
}

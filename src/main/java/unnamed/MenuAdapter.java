/*
 * Feeds MenuItem entries into a list view, inflating one menu row per item and filling its icon,
 * title and badge. The items live in the adapter's own list, which add, getItem, getCount and
 * getPositionById share. Only the item with id 5 reads the inbox count from DatabaseManager, which
 * decides whether its badge shows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.remnet.driver.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends ArrayAdapter<MenuItem> {

    private Context context;

    private List<MenuItem> items;

    public MenuAdapter(Context context) {
        super(context, 0);
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Unlike the base ArrayAdapter add, this one stores into the private list without notifying
     * observers, so call notifyDataSetChanged after adding to a list that is already shown.
     */
    @Override
    public void add(MenuItem object) {
        items.add(object);
    }

    @Override
    public @NonNull View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        View view = convertView;

        if (view == null) {
            holder = new ViewHolder();
            // The context must be an Activity; any other Context fails this cast when the first
            // row is inflated.
            Activity activity = (Activity) context;

            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.menu_item, parent, false);
            holder.title = view.findViewById(R.id.tvTitleMenu);
            holder.badge = view.findViewById(R.id.tvNumberInbox);
            holder.icon = view.findViewById(R.id.ivIconMenu);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MenuItem item = getItem(position);

        assert item != null;
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());

        // item 5 shows the inbox badge
        if(item.getId() == 5){
            int number = DatabaseManager.getInstance(context).getInboxNumber();

            // For example, a count of 3 shows the badge with "3", while 0 hides it.
            if(number > 0){
                holder.badge.setVisibility(View.VISIBLE);
                holder.badge.setText(String.valueOf(number));
            }else{
                holder.badge.setVisibility(View.GONE);
                holder.badge.setText(String.valueOf(number));
            }
        }else{
            // Rows are recycled, so a view that last showed item 5 must have its badge hidden
            // here.
            holder.badge.setVisibility(View.GONE);
        }

        return view;
    }

    @Nullable
    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }


    /**
     * Linear scan that returns the first index whose id matches, or -1. With ids [2, 5, 7], id 5
     * gives 1 and id 9 gives -1.
     */
    public int getPositionById(int id) {
        int i = 0;
        for (MenuItem item : items) {
            if (item.getId() == id) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public static class ViewHolder {
        private TextView title;
        private ImageView icon;
        private TextView badge;
    }
}

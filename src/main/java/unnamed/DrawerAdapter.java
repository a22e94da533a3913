/*
 * Renders the navigation drawer's rows from a list of DrawerItem. isHeader chooses between two
 * layouts, and header rows are disabled so they cannot be clicked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelio.cadastral.demo.R;

import java.util.List;

/** Shows the drawer's headers and items; an item shows its icon when it has one. */
public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

	public DrawerAdapter(Context context, List<DrawerItem> items) {
		// Resource 0 is passed because getView inflates its own layouts.
		super(context, 0, items);
	}

	@Override
	public int getViewTypeCount() {
		// This count must cover the types 0 and 1 returned below. That way a recycled convertView
		// always comes from a row of the same kind, and its layout matches.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).isHeader() ? 0 : 1;
	}

	@Override
	public boolean isEnabled(int position) {
		return !getItem(position).isHeader();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrawerItem item = getItem(position);
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(
					item.isHeader() ? R.layout.drawer_header : R.layout.drawer_item, parent, false);
		TextView title = (TextView) convertView.findViewById(R.id.drawer_title);
		if (item.isHeader()) {
			title.setText(((DrawerHeaderItem) item).title);
		} else {
			DrawerMenuItem entry = (DrawerMenuItem) item;
			title.setText(entry.title);
			ImageView icon = (ImageView) convertView.findViewById(R.id.drawer_icon);
			if (entry.icon == -1) {
				icon.setVisibility(View.GONE);
			} else {
				icon.setImageResource(entry.icon);
				icon.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
}

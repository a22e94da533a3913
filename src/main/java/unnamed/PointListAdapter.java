/*
 * Renders each PointRecord as a point_row row with labelled station number, code, stone number and
 * coordinates. getView reuses recycled rows through a PointRowHolder kept as the view's tag and
 * rewrites all six texts on each call. Easting, northing and elevation are formatted with
 * SurveyMath.formatLength in the point's own distance unit.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bradelio.cadastral.demo.R;

import java.util.List;
import java.util.Locale;

public class PointListAdapter extends ArrayAdapter<PointRecord> {
	Context context;
	
	/**
	 * point_rowid only reaches ArrayAdapter; getView always inflates R.layout.point_row.
	 */
	public PointListAdapter(Context context, int point_rowid, List<PointRecord> pts) {
		super(context,point_rowid,pts);
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PointRowHolder holder = null;
		PointRecord point = getItem(position);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// No recycled row: inflate with a null parent and cache the six views in a holder set as
		// the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.point_row, null);
			holder = new PointRowHolder(this);
			holder.numberView = (TextView)convertView.findViewById(R.id.ptnum);
			holder.codeView = (TextView)convertView.findViewById(R.id.pcode);
			holder.stoneView = (TextView)convertView.findViewById(R.id.stoneno);
			holder.eastView = (TextView)convertView.findViewById(R.id.east);
			holder.northView = (TextView)convertView.findViewById(R.id.north);
			holder.elevView = (TextView)convertView.findViewById(R.id.elev);
			convertView.setTag(holder);
		}
		else {
			holder = (PointRowHolder)convertView.getTag();
		}
		
		// %s turns a null value into the text "null", e.g. "STN: null".
		String ptnumText = String.format(Locale.US,"STN: %s",point.getPointNo());
		String pcodeText = String.format(Locale.US,"Code/Mark: %s",point.getPcode());
		String stoneNoText = String.format(Locale.US,"Stone: %s",point.getStone());

		String eastText = String.format(Locale.US,"E: %s",
    					SurveyMath.formatLength(point.getEasting(),point.getDistanceUnit()));		
		
		String northText = String.format(Locale.US,"N: %s",
    					SurveyMath.formatLength(point.getNorthing(),point.getDistanceUnit()));
		
		String elevationText = String.format(Locale.US,"Z: %s",
    					SurveyMath.formatLength(point.getElevation(),point.getDistanceUnit()));

		holder.numberView.setText(ptnumText);
		holder.codeView.setText(pcodeText);
		holder.stoneView.setText(stoneNoText);
		holder.eastView.setText(eastText);
		holder.northView.setText(northText);
		holder.elevView.setText(elevationText);
						
		return convertView;
	}

}

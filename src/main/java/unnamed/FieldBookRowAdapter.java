/*
 * Renders each FieldBookRecord of a list as one fb_row row showing station names, both-face
 * backsight and horizontal angle readings, reduced angles, distances and heights. getView inflates
 * a row only when the list offers no recycled view. It caches the row's TextViews in a
 * FieldBookRowHolder stored as the view's tag. On every call it rewrites all fifteen text fields
 * from the record, so a recycled row keeps no text from its previous record. Angles go through
 * SurveyMath.formatAngleWithUnit with the record's angle unit, and lengths through
 * SurveyMath.formatLength with its distance unit.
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

public class FieldBookRowAdapter extends ArrayAdapter<FieldBookRecord> {
	/**
	 * Kept for the inflater lookup in getView; it is the same context handed to the superclass.
	 */
	Context context;
	
	/**
	 * fb_rowid only reaches ArrayAdapter; getView always inflates R.layout.fb_row itself, so the
	 * rows it builds do not depend on this argument.
	 */
	public FieldBookRowAdapter(Context context, int fb_rowid, List<FieldBookRecord> fb_records) {
		super(context,fb_rowid,fb_records);
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		FieldBookRowHolder holder = null;
		FieldBookRecord rec = getItem(position);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// No recycled row: inflate with a null parent and look every view up once, so later calls
		// for a reused row can skip findViewById by reading the holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fb_row, null);
			holder = new FieldBookRowHolder(this);
			
			holder.backsightView = (TextView)convertView.findViewById(R.id.bs);
			holder.occupiedView = (TextView)convertView.findViewById(R.id.os);
			holder.foresightView = (TextView)convertView.findViewById(R.id.fs);
	        
	        holder.bsCircleLeftView = (TextView)convertView.findViewById(R.id.bscl);
	        holder.bsCircleRightView = (TextView)convertView.findViewById(R.id.bscr);
	        holder.hAngleLeftView = (TextView)convertView.findViewById(R.id.hacl);
	        holder.hAngleRightView = (TextView)convertView.findViewById(R.id.hacr);
			holder.circleLeftView = (TextView)convertView.findViewById(R.id.cl);
			holder.circleRightView = (TextView)convertView.findViewById(R.id.cr);			
			holder.hAngleView = (TextView)convertView.findViewById(R.id.ha);
			holder.vAngleView = (TextView)convertView.findViewById(R.id.va);
			holder.sdView = (TextView)convertView.findViewById(R.id.sd);
			holder.hdView = (TextView)convertView.findViewById(R.id.hd);
			
			holder.instHeightView = (TextView)convertView.findViewById(R.id.instht);
			holder.reflectorHeightView = (TextView)convertView.findViewById(R.id.refht);
			     						
			convertView.setTag(holder);
		}
		else {
			// Reads back the holder set in the branch above; the cast holds only for views that
			// this method inflated.
			holder = (FieldBookRowHolder)convertView.getTag();
		}
		
		String backtext = null;
		String occupiedtext = null;
		String foresighttext = null;
		String bsCircleLefttext = null;
		String bsCircleRighttext = null;
		String hAngleLefttext = null;
		String hAngleRighttext = null;
		String circleLefttext = null;
		String circleRighttext = null;
		String hazimthtext = null;
		String vertangletext = null;
		String hdisttext = null;
		String sdisttext =  null;
		String insthttext = null;
		String refhttext = null;
		
		// Four spaces pad the backsight and foresight names on the left and the occupied name on
		// the right, e.g. occupied "P2" becomes "P2    ".
		backtext = String.format("    %s",rec.getBacksight());
		occupiedtext = String.format("%s    ",rec.getOccupiedStation());
		foresighttext = String.format("    %s",rec.getForesight());
		// The face labels are constant; String.format with no arguments just returns them.
		circleLefttext = String.format("CL");
		circleRighttext = String.format("CR");

		// The %s format passes the already formatted angle through unchanged, so all unit-aware
		// formatting happens in SurveyMath with the record's own angle unit.
		bsCircleLefttext = String.format(Locale.US,"%s", 
									SurveyMath.formatAngleWithUnit(rec.getBsCircleLeft(),rec.getAngleUnit()));
		bsCircleRighttext = String.format(Locale.US,"%s", 
								SurveyMath.formatAngleWithUnit(rec.getBsCircleRight(),rec.getAngleUnit()));
		hAngleLefttext = String.format(Locale.US,"%s", 
									SurveyMath.formatAngleWithUnit(rec.getHAngleLeft(),rec.getAngleUnit()));
		hAngleRighttext = String.format(Locale.US,"%s", 
							SurveyMath.formatAngleWithUnit(rec.getHAngleRight(),rec.getAngleUnit()));						
		hazimthtext = String.format(Locale.US,"HA: %s", 
							SurveyMath.formatAngleWithUnit(rec.getHorizontalAngle(),rec.getAngleUnit()));
		vertangletext = String.format(Locale.US,"VA: %s", 
							SurveyMath.formatAngleWithUnit(rec.getVerticalAngle(),rec.getAngleUnit()));

		// Each length gets a prefix such as "HD: " and is formatted in the record's own distance
		// unit rather than a shared setting.
		hdisttext = String.format(Locale.US,"HD: %s",
				SurveyMath.formatLength(rec.getHorizontalDistance(),rec.getDistanceUnit()));

		sdisttext = String.format(Locale.US,"SD: %s",
				SurveyMath.formatLength(rec.getSlopeDistance(),rec.getDistanceUnit()));
		
		insthttext = String.format(Locale.US,"InstHt: %s",
				SurveyMath.formatLength(rec.getInstrumentHeight(),rec.getDistanceUnit()));

		refhttext = String.format(Locale.US,"RefHt: %s",
				SurveyMath.formatLength(rec.getReflectorHeight(),rec.getDistanceUnit()));

		holder.backsightView.setText(backtext);
		holder.occupiedView.setText(occupiedtext);
		holder.foresightView.setText(foresighttext);

		holder.bsCircleLeftView.setText(bsCircleLefttext);
		holder.bsCircleRightView.setText(bsCircleRighttext);
		holder.hAngleLeftView.setText(hAngleLefttext);
		holder.hAngleRightView.setText(hAngleRighttext);
		
		holder.circleLeftView.setText(circleLefttext);
		holder.circleRightView.setText(circleRighttext);
		
		holder.hAngleView.setText(hazimthtext);
		holder.vAngleView.setText(vertangletext);
		holder.hdView.setText(hdisttext);
		holder.sdView.setText(sdisttext);
			
		holder.instHeightView.setText(insthttext);
		holder.reflectorHeightView.setText(refhttext);
		
		// Returns the inflated or recycled view, now holding this record's text.
		return convertView;
	}
}

/*
 * Renders each pending FieldBookRecord of the forward-survey list as an fs_row row whose content
 * grows with the stage reported by getCircleRight. getView inflates a row only when no recycled
 * view is given and caches its TextViews in a ForeSightRowHolder kept as the view's tag. It then
 * blanks the stage-dependent fields and fills the foresight name, the heights and whichever
 * readings the stage allows. Angles are formatted by SurveyMath.formatAngleWithUnit in the
 * record's angle unit, and lengths by SurveyMath.formatLength in its distance unit.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.List;
import java.util.Locale;

public class ForeSightRowAdapter extends ArrayAdapter<FieldBookRecord> {
	Context context;
	
	/**
	 * fsobs_rowid only reaches ArrayAdapter; getView always inflates R.layout.fs_row.
	 */
	public ForeSightRowAdapter(Context context, int fsobs_rowid, List<FieldBookRecord> backObs) {
		super(context,fsobs_rowid,backObs);
		this.context = context; 
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		ForeSightRowHolder holder = null;
		FieldBookRecord rec = getItem(position);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// No recycled row: inflate with a null parent, look each view up once and keep them in the
		// holder set as the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fs_row, null);
			holder = new ForeSightRowHolder(this);

			holder.foresightView = (TextView)convertView.findViewById(R.id.fs);
			
	        holder.bsCircleLeftView = (TextView)convertView.findViewById(R.id.bscl);
	        holder.bsCircleRightView = (TextView)convertView.findViewById(R.id.bscr);
	        holder.circleLeftView = (TextView)convertView.findViewById(R.id.cl);
	        holder.circleRightView = (TextView)convertView.findViewById(R.id.cr);
	        holder.hAngleLeftView = (TextView)convertView.findViewById(R.id.hacl);
	        holder.hAngleRightView = (TextView)convertView.findViewById(R.id.hacr);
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
			holder = (ForeSightRowHolder)convertView.getTag();
		}
		
		String fwdsttext = null;
		String hazimthtext = null;
		String vertangletext = null;
		String hdisttext = null;
		String sdisttext =  null;
		String insthttext = null;
		String refhttext = null;
		String bsCircleLefttext = null;
		String bsCircleRighttext = null;
		String hAngleLefttext = null;
		String hAngleRighttext = null;
		String circleLefttext = null;
		String circleRighttext = null;

		// A reused row still shows its last record, so the fields that this record's stage may
		// leave unset start empty.
		for (TextView stageView : new TextView[]{holder.bsCircleLeftView, holder.bsCircleRightView, holder.circleLeftView,
				holder.circleRightView, holder.hAngleLeftView, holder.hAngleRightView, holder.hAngleView, holder.vAngleView,
				holder.hdView, holder.sdView})
			stageView.setText(null);
		// The foresight name is always shown, with an "FS: " prefix.
		fwdsttext = String.format("FS: %s",rec.getForesight());
		// Stage 0 and up show the face labels and both backsight circle readings. A negative
		// getCircleRight leaves all ten stage fields blank, so only the foresight and the heights
		// appear.
		if (rec.getCircleRight() >= 0) {
			circleLefttext = String.format("CL");
			circleRighttext = String.format("CR");
			bsCircleLefttext = String.format(Locale.US,"%s", 
									SurveyMath.formatAngleWithUnit(rec.getBsCircleLeft(),rec.getAngleUnit()));
			bsCircleRighttext = String.format(Locale.US,"%s", 
									SurveyMath.formatAngleWithUnit(rec.getBsCircleRight(),rec.getAngleUnit()));

			holder.bsCircleLeftView.setText(bsCircleLefttext);
			holder.bsCircleRightView.setText(bsCircleRighttext);
			holder.circleLeftView.setText(circleLefttext);
			holder.circleRightView.setText(circleRighttext);
		}
		// Stage 1 and up add the left-face horizontal angle.
		if (rec.getCircleRight() >= 1) {
			hAngleLefttext = String.format(Locale.US,"%s", 
									SurveyMath.formatAngleWithUnit(rec.getHAngleLeft(),rec.getAngleUnit()));
			holder.hAngleLeftView.setText(hAngleLefttext);

			// At exactly stage 1, a record whose getSequenceNo equals SURVEY_METHOD_ANGLE already
			// shows the right-face angle, HA, VA, HD and SD. For example, stage 1 with another
			// method shows only CL, CR, both backsight readings and the left angle, and the rest
			// waits for stage 2.
			if (rec.getCircleRight() == 1 && rec.getSequenceNo() == MainActivity.SURVEY_METHOD_ANGLE) {				
				hAngleRighttext = String.format(Locale.US,"%s", 
						SurveyMath.formatAngleWithUnit(rec.getHAngleRight(),rec.getAngleUnit()));				
				holder.hAngleRightView.setText(hAngleRighttext);
				
				hazimthtext = String.format(Locale.US,"HA: %s", 
						SurveyMath.formatAngleWithUnit(rec.getHorizontalAngle(),rec.getAngleUnit()));
				vertangletext = String.format(Locale.US,"VA: %s", 
						SurveyMath.formatAngleWithUnit(rec.getVerticalAngle(),rec.getAngleUnit()));
				hdisttext = String.format(Locale.US,"HD: %s",
							SurveyMath.formatLength(rec.getHorizontalDistance(),rec.getDistanceUnit()));
				sdisttext = String.format(Locale.US,"SD: %s",
							SurveyMath.formatLength(rec.getSlopeDistance(),rec.getDistanceUnit()));
				holder.hAngleView.setText(hazimthtext);
				holder.vAngleView.setText(vertangletext);
				holder.hdView.setText(hdisttext);
				holder.sdView.setText(sdisttext);
			}				
		}
		// Stage 2 and up show the right-face angle and the reduced angles and distances for every
		// method; the stage-1 block above cannot also run here because it needs stage exactly 1.
		if (rec.getCircleRight() >= 2) {
			hAngleRighttext = String.format(Locale.US,"%s", 
					SurveyMath.formatAngleWithUnit(rec.getHAngleRight(),rec.getAngleUnit()));
			holder.hAngleRightView.setText(hAngleRighttext);

			hazimthtext = String.format(Locale.US,"HA: %s", 
					SurveyMath.formatAngleWithUnit(rec.getHorizontalAngle(),rec.getAngleUnit()));
			vertangletext = String.format(Locale.US,"VA: %s", 
					SurveyMath.formatAngleWithUnit(rec.getVerticalAngle(),rec.getAngleUnit()));
			hdisttext = String.format(Locale.US,"HD: %s",
						SurveyMath.formatLength(rec.getHorizontalDistance(),rec.getDistanceUnit()));
			sdisttext = String.format(Locale.US,"SD: %s",
						SurveyMath.formatLength(rec.getSlopeDistance(),rec.getDistanceUnit()));
			holder.hAngleView.setText(hazimthtext);
			holder.vAngleView.setText(vertangletext);
			holder.hdView.setText(hdisttext);
			holder.sdView.setText(sdisttext);
		}
		// The heights are set on every call whatever the stage, which is why the blanking loop
		// above leaves them out.
		insthttext = String.format(Locale.US,"InstHt: %s",
				SurveyMath.formatLength(rec.getInstrumentHeight(),rec.getDistanceUnit()));

		refhttext = String.format(Locale.US,"RefHt: %s",
				SurveyMath.formatLength(rec.getReflectorHeight(),rec.getDistanceUnit()));
		
		holder.foresightView.setText(fwdsttext);
		holder.instHeightView.setText(insthttext);
		holder.reflectorHeightView.setText(refhttext);
		
		return convertView;
	}
}

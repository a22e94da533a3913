/*
 * Replaces the field book, point and lot tables with a fixed demo survey, then redraws whichever
 * of the four data fragments are showing and confirms with a toast. Each table's deleteAll runs
 * through its DAO before any of its inserts. The fragments are refreshed only after all three
 * tables are written, so they read the finished data set.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.Date;

public class LoadDemoDataListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	public LoadDemoDataListener(MainActivity act){ activity=act; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		//Clear Field Book
		FieldBookDao fieldbookdao = new FieldBookDao(activity);
		// Called before any record is built or inserted, so the eight rows below are written into
		// a table this method has just emptied.
		fieldbookdao.deleteAll();
		
		//Field Book Data
		FieldBookRecord fieldbook1 = new FieldBookRecord(
				"",
				"2",
				"1",
				"degree",
				"metre",
				0,
				0.000,
				0.000,
				0,
				180.001,
				0,
				0,
				90.000,
				270.000,
				10.001,
				10.001,
				10.001,
				10.001,
				0.0005, 
				90.000,
				10.000,
				10.000,
				new Date(),
				1);
		
				// Every record uses degree and metre and is stamped with new Date() when built, so
				// each load carries the current time rather than a fixed one.
				FieldBookRecord fieldbook2 = new FieldBookRecord(
				"1",
				"2",
				"3",
				"degree",
				"metre",
				1,
				1.500,
				1.500,
				90.000,
				270.0005,
				0,
				180.000,
				90.002,
				270.001,
				10.002,
				10.002,
				10.002,
				10.002,
				90.0002,
				90.0015,
				10.000,
				10.000,
				new Date(),
				2);		

				// The third string, 101, names a point inserted below at (1.414, -1.414). That is
				// 2.000 from point 2 at the origin, since 1.414² + 1.414² ≈ 4, matching the 2.000
				// values in this record.
				FieldBookRecord fieldbook3 = new FieldBookRecord(
				"1",
				"2",
				"101",
				"degree",
				"metre",
				1,
				1.500,
				1.500,
				135.000,
				315.0005,
				0,
				180.000,
				90.002,
				270.001,
				2.002,
				2.002,
				2.002,
				2.002,
				135.0002,
				90.0015,
				2.000,
				2.000,
				new Date(),
				2);		

				FieldBookRecord fieldbook4 = new FieldBookRecord(
				"2",
				"3",
				"4",
				"degree",
				"metre",
				1,
				1.500,
				1.500,
				180.000,
				0.001,
				270.000,
				90.000,
				90.001,
				270.000,
				10.003,
				10.001,
				10.003,
				10.001,
				180.0005,
				90.0005,
				10.000,
				10.000,
				new Date(),
				2);

				FieldBookRecord fieldbook5 = new FieldBookRecord(
				"2",
				"3",
				"102",
				"degree",
				"metre",
				1,
				1.500,
				1.500,
				225.000,
				45.001,
				270.000,
				90.000,
				90.001,
				270.000,
				2.003,
				2.001,
				2.003,
				2.001,
				225.0005,
				90.0005,
				2.000,
				2.000,
				new Date(),
				2);		

				FieldBookRecord fieldbook6 = new FieldBookRecord(
				"3",
				"4",
				"5",
				"degree",
				"metre",
				1,
				1.500,
				1.500,
				270.000,
				90.001,
				0.000,
				180.000,
				90.001,
				270.000,
				10.003,
				10.001,
				10.003,
				10.001,
				270.0005,
				0.0005,
				10.000,
				10.000,
				new Date(),
				2);		

				FieldBookRecord fieldbook7 = new FieldBookRecord(
				"3",
				"4",
				"103",
				"degree",
				"metre",
				1,
				1.500,
				1.500,
				315.000,
				135.001,
				0.000,
				180.000,
				90.001,
				270.000,
				2.003,
				2.001,
				2.003,
				2.001,
				315.0005,
				90.0005,
				2.000,
				2.000,
				new Date(),
				2);

				FieldBookRecord fieldbook8 = new FieldBookRecord(
				"4",
				"5",
				"104",
				"degree",
				"metre",
				1,
				1.500,
				1.500,
				45.000,
				225.001,
				90.000,
				270.000,
				90.001,
				270.000,
				2.003,
				2.001,
				2.003,
				2.001,
				45.0005,
				90.0005,
				2.000,
				2.000,
				new Date(),
				2);				

		// All eight field book rows are written before the point table is touched.
		fieldbookdao.insert(fieldbook1);
		fieldbookdao.insert(fieldbook2);
		fieldbookdao.insert(fieldbook3);
		fieldbookdao.insert(fieldbook4);
		fieldbookdao.insert(fieldbook5);
		fieldbookdao.insert(fieldbook6);
		fieldbookdao.insert(fieldbook7);
		fieldbookdao.insert(fieldbook8);
				
		//Clear Point
		PointDao ptdao = new PointDao(activity);
		ptdao.deleteAll();
		//Add Default Data Point
		ptdao.insert(new PointRecord ("1", "ppbl", "123/123", 0.000, 10.000, 1.000, 0, "metre"));
		ptdao.insert(new PointRecord ("2", "pkt", "222/222", 0.000, 0.000, 1.000, 0, "metre"));
		ptdao.insert(new PointRecord ("3", "pbkl", "333/333", 10.000, 0.000, 1.000, 0, "metre"));
		// Points 101 to 104 each sit 1.414 along both axes inward from a corner point (2, 3, 4 and
		// 5 in turn), so each is 2.000 from its corner. Together they form a square whose side is
		// 8.586 - 1.414 = 7.172.
		ptdao.insert(new PointRecord ("101", "pkt", "101/222", 1.414, -1.414, 1.000, 0, "metre"));
		ptdao.insert(new PointRecord ("4", "pbkl", "444/444", 10.000, -10.000, 1.000, 0, "metre"));
		ptdao.insert(new PointRecord ("102", "pkt", "102/333", 8.586, -1.414, 1.000, 0, "metre"));
		ptdao.insert(new PointRecord ("5", "pbkl", "555/555", 0, -10.000, 1.000, 0, "metre"));
		ptdao.insert(new PointRecord ("103", "pkt", "103/333", 8.586, -8.586, 1.000, 0, "metre"));
		ptdao.insert(new PointRecord ("104", "pkt", "103/333", 1.414, -8.586, 1.000, 0, "metre"));

		//Clear Lot
		LotDao lotdao = new LotDao(activity);
		// The lot's 51.438 equals that square's area, 7.172² = 51.4376, and its point list names
		// the same four corners, 101 to 104.
		lotdao.deleteAll();
		//Add Default Lot
		lotdao.insert(new LotRecord("1", "My Property", 51.438, "metre", "101,102,103,104"));
				
		/*
		 * When a change in database occurs, all listening fragments refresh themselves
		 */
		
		//Update FieldBookView Fragment
		FieldbookFragment fragment = (FieldbookFragment)activity.getFragmentManager().findFragmentByTag("FRAG_OBSN");
		
		// findFragmentByTag returns null when no fragment holds the tag, and a fragment that
		// exists but is not visible is skipped. The cast throws if the tag is held by a fragment
		// of another class.
		if(fragment!=null && fragment.isVisible()){
			fragment.loadFieldbook();
		}
		
		//Update PointView Fragment
		PointFragment pointfragment = (PointFragment)activity.getFragmentManager().findFragmentByTag("FRAG_POINT");
		
		if(pointfragment!=null && pointfragment.isVisible()){
			pointfragment.loadPoints();
		}
		
		//Update Map Fragment
		MapViewFragment mapfrag = (MapViewFragment)activity.getFragmentManager().findFragmentByTag("FRAG_MAP");
		
		// Checked separately from FRAG_MAP_RIGHT below, so when both are visible each gets its own
		// refresh and invalidate.
		if(mapfrag!=null && mapfrag.isVisible()){
			mapfrag.drawView.refresh();
			mapfrag.drawView.invalidate();
		}
		
		//Update Multi Map View - Fragment
		MapViewFragment multimapviewfrag = (MapViewFragment)activity.getFragmentManager().findFragmentByTag("FRAG_MAP_RIGHT");
		
		if(multimapviewfrag!=null && multimapviewfrag.isVisible()){
			multimapviewfrag.drawView.refresh();
			multimapviewfrag.drawView.invalidate();
		}

		// Make a toast to notify user of successful data load
		Toast.makeText(activity,activity.getResources().getString(R.string.demodataloaded), Toast.LENGTH_SHORT).show();
	}		
}

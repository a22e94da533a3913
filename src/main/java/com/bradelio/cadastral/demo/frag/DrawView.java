package com.bradelio.cadastral.demo.frag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import com.bradelio.cadastral.demo.MainActivity;

import java.util.ArrayList;

import unnamed.DialogUtils;
import unnamed.FieldBookDao;
import unnamed.FieldBookRecord;
import unnamed.LotDao;
import unnamed.LotRecord;
import unnamed.PointDao;
import unnamed.PointRecord;
import unnamed.SurveyMath;
import unnamed.ZoomScaleListener;

public class DrawView extends View implements View.OnTouchListener {
	private static float minScale = 0.5f;
	private static float maxScale = 5f;
	private double mapScale;
	private double minEasting;
	private double minNorthing;
	private double maxEasting;
	private double maxNorthing;
	private double centerEasting;
	private double centerNorthing;
	private float zoom = 1.0f;
	private float touchStartX = 0.0f, touchStartY = 0.0f;
	private float panX = 0.0f, panY = 0.0f, savedPanX = 0.0f, savedPanY = 0.0f;
	private boolean panned = false;
	private ArrayList points = null;
	private ArrayList lines = null;
	private ArrayList parcels = null;
	private ArrayList visibleLines = null;
	private double baseScale = 1.0;
	private int marginX = 18;
	private int marginY = 18;
	private float originX = 0.0f, originY = 0.0f;
	private float centerOffsetX = 0.0f, centerOffsetY = 0.0f;
	private ScaleGestureDetector scaleDetector;
	Context context;
	private float viewWidth, viewHeight;

	// touch modes
	int touchMode = 0;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	// remember some things for zooming
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float pinchScale = 1f;
	public boolean showParcels = false;
	public boolean showBearings = false;
	public boolean showDistances = false;
	public boolean showCoordinates = false;
	
	Paint paint = new Paint();
	private boolean needsRecenter = true;


	public DrawView(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		this.setOnTouchListener(this);
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);
		
		this.context = context;
		scaleDetector = new ScaleGestureDetector(this.context, new ZoomScaleListener(this));
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Sized from the default display, not from the view's own measured size.
		viewWidth = display.getWidth();
		viewHeight = display.getHeight();
		init();
	}

	/**
	 * Initializes the view.
	 */
	private void init() {
		refresh();
		// Tripled only once, because init runs once from the constructor.
		paint.setTextSize(paint.getTextSize() * 3f);
		invalidate();
	}

	/**
	 * Reloads the points, lines and lots, e.g. after the demo data replaced them.
	 */
	public void refresh() {
		// Order matters. buildPoints needs both loaded lists, and computeBounds runs after it so
		// derived points are included.
		loadData();
		buildPoints();
		needsRecenter = true;
		//Ensure all values get initialized.
		computeBounds();
	}

	/**
	 * Loads data.
	 */
	public void loadData() {
		FieldBookDao dao = new FieldBookDao(context);
		PointDao ptDao = new PointDao(context);
		LotDao parcelDao = new LotDao(context);
		points = ptDao.loadAll();
		lines = dao.loadAll();		
		parcels = parcelDao.loadAll();
	}

	/**
	 * Draw the plot to the canvas.
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// The smaller of the two axis scales is used so the whole extent fits both ways. Example:
		// 1080x1920 with margins of 18 and a 500 by 200 extent gives wx 2.124 and wy 9.51, so
		// mapScale is 2.124.
		double wx = (viewWidth  - marginX) / (maxEasting - minEasting);
		double wy = (viewHeight - marginY) / (maxNorthing - minNorthing);		
		if (wx > wy) {
			mapScale = wy;
		}else{
			mapScale = wx;			
		}
		// Done on the first draw because it needs mapScale, which is only computed here. originX
		// and originY are set later in drawPointsAndLines, so on the first draw they still hold 0.
		if (needsRecenter ) {
			float ax = (float)(mapScale * centerEasting) - originX + marginX;
			float ay = (float)(mapScale * centerNorthing * -1.0) - originY + marginY;
			centerOffsetX = ax - (viewWidth / 2.0f);
			// Negated because screen y grows downward while northing grows upward.
			centerOffsetY = ((ay - (viewHeight / 2.0f)) * -1.0f);
			needsRecenter = false;
		}
        canvas.drawColor(getResources().getColor(android.R.color.background_light));
        
        // Drawn before the scale and translate, so the arrow stays fixed under zoom and pan.
        drawNorthArrow(canvas);
		canvas.save();
		canvas.scale(zoom, zoom,midPoint.x,midPoint.y );
		// Translation happens in scaled space, so the pan is divided by zoom to move by exactly
		// panX screen pixels. Example: zoom 2 and panX 100 translate by 50, which shows as 100
		// pixels.
		canvas.translate(panX / zoom, panY / zoom);
		super.onDraw(canvas);
		// Must run before the label passes. It sets originX and originY and rebuilds visibleLines,
		// which the bearing and distance labels read.
		drawPointsAndLines(canvas);
		
		if (showCoordinates) {
			drawCoordinates(canvas);
		}
		
		if (showBearings){
			drawLineBearings(canvas) ;
		}

		if (showDistances){
			drawDistances( canvas) ;
		}
		
		if (showParcels) {
			drawParcels(canvas);
		}
		

		canvas.restore();
	}

	/**
	 * Draws the points and corresponding lines connecting the points.
	 * @param canvas
	 */
	private void drawPointsAndLines(Canvas canvas) {
		paint.setStrokeWidth(2);
		visibleLines = new ArrayList();
		paint.setTextAlign(Paint.Align.LEFT);
		originX = (float)(mapScale * minEasting);
		originY = (float)(mapScale * maxNorthing);
		for (int i = 0; i < points.size(); i++) {
			PointRecord rec = (PointRecord) points.get(i);
			// Example: mapScale 2 and minEasting -10 put easting 40 at x = 2*50 + 18 = 118.
			float x = (float)(mapScale * rec.getEasting()) - originX + marginX;
			float y = (float)(mapScale * rec.getNorthing() * -1.0) - originY + marginY + centerOffsetY;
			canvas.drawCircle(x, y, 5, paint);
			canvas.drawText(rec.getPointNo(), x + 10, y - 10, paint);		
		}
		for (int i = 0; (i < lines.size()) && (i < MainActivity.maxObservations); i++) {
			FieldBookRecord fb = (FieldBookRecord) lines.get(i);
			PointRecord p1 = PointRecord.findPoint(fb.getOccupiedStation(), points);
			PointRecord p2 = PointRecord.findPoint(fb.getForesight(), points);
			if ((p1 != null) && (p2 != null)){
				//Avoid drawing lines more than once.
				if (null == DialogUtils.findByKeys(p1.getPointNo(), p2.getPointNo(), visibleLines))
					if (null == DialogUtils.findByKeys(p2.getPointNo(), p1.getPointNo(), visibleLines)){
						float x1 = (float)(mapScale * p1.getEasting()) - originX + marginX;
						float y1 = (float)(mapScale * p1.getNorthing() * -1.0) - originY + marginY + centerOffsetY;
						float x2 = (float)(mapScale * p2.getEasting()) - originX + marginX;
						float y2 = (float)(mapScale * p2.getNorthing() * -1.0) - originY + marginY + centerOffsetY;
						// Type 0 lines are red, and black is restored so later drawing keeps the
						// default colour.
						if (fb.getLineType() == 0){
							paint.setColor(Color.RED);
						}
						canvas.drawLine(x1, y1, x2, y2, paint);
						if (fb.getLineType() == 0){
							paint.setColor(Color.BLACK);
						}
						// Only drawn lines are kept, so bearing and distance labels appear once
						// per segment.
						visibleLines.add(fb);
					}
			}
		}		
	}

	private void drawParcels(Canvas canvas) {
		paint.setColor(Color.BLUE);
		parcelLoop:
		for (int i = 0; i < parcels.size(); i++) {
			LotRecord parcel = (LotRecord) parcels.get(i);
			if (parcel != null) {
				ArrayList pa = LotRecord.splitStations(parcel.getStations());
				ArrayList pb = LotRecord.splitStations(parcel.getStations());
				if ((pa != null) && (pa.size() > 0)) {
					// The outline is closed by appending the first station unless it is already
					// repeated.
					if (!pa.get(0).equals(pa.get(pa.size() - 1))) {
						pa.add(pa.get(0));
					}
					for (int j = 0; j < pa.size() - 1; j++) {
						String fromID = (String) pa.get(j);
						String toID = (String) pa.get(j + 1);
						PointRecord from = PointRecord.findPoint(fromID, points);
						PointRecord to = PointRecord.findPoint(toID, points);
						if ((from != null) && (to != null)) {
							float x1 = (float) (mapScale * from.getEasting()) - originX + marginX;
							float y1 = (float) (mapScale * from.getNorthing() * -1.0) - originY + marginY + centerOffsetY;
							float x2 = (float) (mapScale * to.getEasting()) - originX + marginX;
							float y2 = (float) (mapScale * to.getNorthing() * -1.0) - originY + marginY + centerOffsetY;
							canvas.drawLine(x1, y1, x2, y2, paint);
						}
					}
					// Drop a closing point; the first point is appended again below when filling the coordinate list.
					if (pb.get(0).equals(pb.get(pb.size() - 1))) {
						pb.remove(pb.size() - 1);
					}
					// Layout for computeCentroid: n stations need 2(n+1)+1 slots, with the first
					// station repeated at the end. Example: 3 stations give length 9, and slots 7
					// and 8 copy slots 1 and 2.
					double[] coords = new double[(2 * (pb.size() + 1)) + 1];
					for (int k = 0; k < pb.size(); k++) {
						PointRecord pt = PointRecord.findPoint((String) pb.get(k), points);
						// A lot with a station that has no point gets no area label.
						if (pt == null) continue parcelLoop;
						if (k == pb.size() - 1) {
							coords[(2 * k) + 1] = pt.getEasting();
							coords[(2 * k) + 2] = pt.getNorthing();
							coords[(2 * k) + 3] = coords[1];
							coords[(2 * k) + 4] = coords[2];
						} else {
							coords[(2 * k) + 1] = pt.getEasting();
							coords[(2 * k) + 2] = pt.getNorthing();
						}
					}
					// The count passed includes the repeated first vertex.
					double[] data = computeCentroid(coords, pb.size() + 1);
					float x3 = (float) (mapScale * data[1]) - originX + marginX;
					float y3 = (float) (mapScale * data[2] * -1.0) - originY + marginY + centerOffsetY;
					String core = String.format("%s", SurveyMath.formatArea(data[0], parcel.getDistanceUnit()));
					paint.setTextAlign(Paint.Align.CENTER);
					// The lot number is placed 20 pixels above the centroid and the area 20 pixels
					// below it.
					canvas.drawText(parcel.getLotNo(), x3, y3 - 20, paint);
					canvas.drawText(core, x3, y3 + 20, paint);
				}
			}
		}
		paint.setColor(Color.BLACK);
	}

	private void drawCoordinates(Canvas canvas) {
	    paint.setTextAlign(Paint.Align.LEFT);
        // At most maxPoints are labelled. The three lines are stacked 40 pixels apart below each
        // point.
        for (int i = 0; (i < points.size()) && (i < MainActivity.maxPoints); i++) {
            PointRecord rec = (PointRecord) points.get(i);
            if (rec != null) {
                float x = (float) (mapScale * rec.getEasting()) - originX + marginX;
                float y = (float) (mapScale * rec.getNorthing() * -1.0) - originY + marginY + centerOffsetY;
                String e = String.format("E: %s", SurveyMath.formatLength(rec.getEasting(), rec.getDistanceUnit()));
                String n = String.format("N: %s", SurveyMath.formatLength(rec.getNorthing(), rec.getDistanceUnit()));
                String z = String.format("Z: %s", SurveyMath.formatLength(rec.getElevation(), rec.getDistanceUnit()));                
                canvas.drawText(e, x + 10, y + 40, paint);
                canvas.drawText(n, x + 10, y + 80, paint);
                canvas.drawText(z, x + 10, y + 120, paint);
            }
        }
    }
	
    /**
     * Draw the horizontal angle along each visible line.
     * @param canvas
     */
    private void drawLineBearings(Canvas canvas) {
        for (int i = 0; (i < visibleLines.size()) && (i < MainActivity.maxObservations); i++) { // Respect the number of bearings that can be drawn...
            FieldBookRecord fb = (FieldBookRecord) visibleLines.get(i);
            PointRecord p1 = PointRecord.findPoint(fb.getOccupiedStation(), points); 
            PointRecord p2 = PointRecord.findPoint(fb.getForesight(), points);
            if ((p1 != null) && (p2 != null)) {
                canvas.save();
                double [] inv = SurveyMath.inverseCoordinates(p1.getEasting(), p1.getNorthing(), 
                        p2.getEasting(), p2.getNorthing(), fb.getAngleUnit());               
                //--- Compute a location relative to the start point.
                double[] point = SurveyMath.polarToRectangular(inv[0], inv[1] / 2.0, fb.getAngleUnit());                
                double easting = p1.getEasting() + point[0];
                double northing = p1.getNorthing()  + point[1];
                //--- Convert to screen coordinates.
                float sx = (float)(mapScale * easting) - originX + marginX;
                float sy = (float)(mapScale * northing * -1.0) - originY + marginY + centerOffsetY;
                
                // Rotate the text depending on the bearing.
                if (fb.getAngleUnit().charAt(0) == 'g') {
                    inv[0] = SurveyMath.gradsToDegrees(inv[0]);
                } else if (fb.getAngleUnit().charAt(0) == 'm') {
                    inv[0] = SurveyMath.milsToDegrees(inv[0]);
                }
                //--- Force angle away from line to avoid positional complications due to text rotation
                double b = inv[0] - 90.0;
                if (b < 360.0)
                    b += 360.0;               
                //--- Compute screen coords for text.
                point = SurveyMath.polarToRectangular(b, 10.0, "d");
                point[0] += sx;
                point[1] = sy + (point[1] * -1.0);
                //--- Draw
                String data = SurveyMath.formatAngleWithUnit(fb.getHorizontalAngle(), fb.getAngleUnit());
                paint.setTextAlign(Paint.Align.CENTER);
                // Rotate the canvas about the text anchor location.
                canvas.rotate((float)(inv[0] - 90.0), (float) point[0], (float)point[1]);
                canvas.drawText(data, (float)point[0], (float)point[1], paint);
                // Undo rotation to keep things sane if they were previously like that.
                canvas.restore(); // Restore canvas after rotating it.
            }
        }
    }	
    
    /**
     * Draw the distance below each line.
     * @param canvas
     */
    private void drawDistances(Canvas canvas) {
        //-- Use the visible lines to avoid plotting an excessive number of labels on the plot.
        for (int i = 0; (i < visibleLines.size()) && (i < MainActivity.maxObservations); i++) { // Respect distances label drawing limitation...
            FieldBookRecord fb = (FieldBookRecord) visibleLines.get(i);
            PointRecord p1 = PointRecord.findPoint(fb.getOccupiedStation(), points); 
            PointRecord p2 = PointRecord.findPoint(fb.getForesight(), points);
            if ((p1 != null) && (p2 != null)) {
                canvas.save(); // Remember our coordinate system so that we can put it back afterwards !!!                
                double [] inv = SurveyMath.inverseCoordinates(p1.getEasting(), p1.getNorthing(), p2.getEasting(), p2.getNorthing(), fb.getAngleUnit());               
                //--- Compute a location relative to the start point.
                double[] point = SurveyMath.polarToRectangular(inv[0], inv[1] / 2.0, fb.getAngleUnit());                
                double easting = p1.getEasting() + point[0];
                double northing = p1.getNorthing()  + point[1];
                //--- Convert to screen coordinates.
                float sx = (float)(mapScale * easting) - originX + marginX;
                float sy = (float)(mapScale * northing * -1.0) - originY + marginY + centerOffsetY;
                
                // Rotate the text depending on the bearing.
                if (fb.getAngleUnit().charAt(0) == 'g') {
                    inv[0] = SurveyMath.gradsToDegrees(inv[0]);
                } else if (fb.getAngleUnit().charAt(0) == 'm') {
                    inv[0] = SurveyMath.milsToDegrees(inv[0]);
                }
                //--- Force angle away from line to avoid positional complications due to text rotation
                double b = inv[0] + 90.0;
                // Wraps into 0 to 360. Example: 300 + 90 = 390 becomes 30.
                if (b >= 360.0)
                    b -= 360.0;               
                //--- Compute screen coords for text.
                point = SurveyMath.polarToRectangular(b, 35.0, "d");                
                point[0] += sx;
                point[1] = sy + ((point[1] * -1.0));
                
                //--- Draw
                String data = SurveyMath.formatLength(fb.getHorizontalDistance(), fb.getDistanceUnit());
                paint.setTextAlign(Paint.Align.CENTER);
                // Rotate the canvas about the text anchor location.
                canvas.rotate((float)(inv[0] - 90.0), (float) point[0], (float)point[1]);
                canvas.drawText(data, (float)point[0], (float)point[1], paint);
                // Undo rotation to keep things sane if they were previously like that.
                canvas.restore(); // Restore canvas after rotating it.
            }
        }
    }	

	/**
	 * Draws a "North Arrow" as a reference for the plot.
	 * @param canvas The canvas on which to draw the north arrow.
	 */
	private void drawNorthArrow(Canvas canvas) {
		paint.setStrokeWidth(3);
		paint.setTextAlign(Paint.Align.LEFT);
		
		//draw the vertical line
		canvas.drawLine(marginX + 6, marginY + 35	, marginX + 6, marginY + 75, paint);

		//draw cross segment
		canvas.drawLine(marginX - 2, marginY + 50, marginX + 14, marginY + 50, paint);			
		canvas.drawText("N", marginX - 6, marginY + 30, paint);
	}

	/**
	 * Compute bounds of the plot.
	 */
	private void computeBounds() {
		// Bounds start at 0, so the extent always contains 0,0. With no points all four stay 0.
		maxEasting = 0.0;
		minEasting = 0.0;
		maxNorthing = 0.0;
		minNorthing = 0.0;
		for (int i = 0; i < points.size(); i++) {
			PointRecord rec = (PointRecord) points.get(i);
			
			if (maxEasting < rec.getEasting()) {
				maxEasting = rec.getEasting();
			}

			if (maxNorthing < rec.getNorthing()) {
				maxNorthing = rec.getNorthing();
			}

			if (minEasting > rec.getEasting()) {
				minEasting = rec.getEasting();
			}

			if (minNorthing > rec.getNorthing()) {
				minNorthing = rec.getNorthing();
			}

		}
		// This is half the extent's size. Example: eastings from -10 to 90 give 50.
		this.centerEasting = (maxEasting - minEasting) / 2.0;
		this.centerNorthing = (maxNorthing - minNorthing) / 2.0;
	}


	/**
	 * Handles touching events on the view(Panning & Zooming)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			touchMode = 1;
			// The saved pan is subtracted so that a new drag continues from the last offset.
			// Example: saved 50, finger down at 200 and moved to 260 gives panX 110.
			touchStartX = event.getX() - savedPanX;
			touchStartY = event.getY() - savedPanY;
			break;
		case MotionEvent.ACTION_MOVE:
			// Single-finger panning is ignored while a pinch is active, so the view does not jump
			// when a second finger lands.
			if (touchMode != 2) {
				panX = event.getX() - touchStartX;
				panY = event.getY() - touchStartY;
				Math.sqrt(Math.pow(event.getX() - (touchStartX + savedPanX), 2) + Math.pow(event.getY() - (touchStartY + savedPanY), 2));
				panned = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			touchMode = 0;
			panned = false;
			savedPanX = panX;
			savedPanY = panY;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = 0;
			savedPanX = panX;
			savedPanY = panY;
			break;
		case MotionEvent.ACTION_POINTER_DOWN: {
			// The first two pointers' midpoint becomes the pivot for canvas.scale.
			setMidpoint(midPoint, event);
			touchMode = 2;
			break;
		}
	}
		// Every event is passed on so the detector sees the whole gesture sequence.
		scaleDetector.onTouchEvent(event);
		// A redraw happens only during an active drag or pinch.
		if (((touchMode == 1) && panned) || (touchMode == 2)) {
			invalidate();
		}

		// Consuming ACTION_DOWN is what keeps the move and up events of the gesture coming to this
		// listener.
		return true;
	}

	/**
	 * Obtain the coordinates where a pinch event occurred and return the midpoint in a PointF object.
	 * @param point The point to update.
	 * @param event The touch event with the coordinates.
	 */
	private void setMidpoint(PointF point, MotionEvent event) {
		// This needs two pointers, and it is only called on ACTION_POINTER_DOWN.
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

    /**
     * Returns {area, centroid easting, centroid northing}. coords is 1-based: vertex k sits at
     * 2k-1 (easting) and 2k (northing), index 0 is unused, and len counts vertices including the
     * repeated first one. The polygon is fanned into triangles from vertex 1, using offsets from
     * that vertex. Each cross product is twice the signed triangle area, so winding direction only
     * flips the sign. Example: unit square (0,0),(1,0),(1,1),(0,1) with len 5 gives signed doubled
     * areas -1 and -1, so the area is 1 and the centroid is (0.5, 0.5).
     */
    private double [] computeCentroid(double[] coords, int len) {        
        double xsum = 0, ysum = 0, area = 0;
        double a = 0;
        //--- Loop start index; triangles are fanned out from the first point.
        int start = 2;
        //--- Loop through the given number of points in the given list.
        for (int i = start; i < len; i++) { 
            //--- Index of the coordinates in the list. 
            int pos = 2 * i;
            //--- Compute the area
            a = ((coords[pos - 1] - coords[1]) * (coords[pos - 2] - coords[2]) - 
                    (coords[pos - 3] - coords[1]) * (coords[pos] - coords[2]));
            //--- Compute the area centroid.
            xsum += ((coords[pos - 3] - coords[1]) + (coords[pos - 1] - coords[1])) * a; 
            ysum += ((coords[pos - 2] - coords[2]) + (coords[pos] - coords[2])) * a; 
            //--- 2 times the area of our triangle.
            area += a;
        }
        //--- Area weighted centroid.
        if (area != 0) {
            xsum = xsum / (3.0 * area) + coords[1];
            ysum = ysum / (3.0 * area) + coords[2]; 
        } else {
            xsum = coords[1];
            ysum = coords[2];
        }        
        area *= 0.5;
        if (area < 0)
            area *= -1;
        double ret[] = {area, xsum,  ysum};
        return ret;
        
    }

	public static float getScale(DrawView view) {
		return view.zoom;
	}

	public static float setScale(DrawView view, float scale) {
		view.zoom = scale;
		return scale;
	}
	public void resetView(){
		zoom = 1.0f;
		touchStartX = 0.0f;
		touchStartY = 0.0f;
		panX = 0.0f;
		panY = 0.0f;
		savedPanX = 0.0f;
		savedPanY = 0.0f;
		panned = false;
		
	}

	public static float getMinScale() {
		return minScale;
	}

	public static float getMaxScale() {
		return maxScale;
	}

	/**
	 * Derives coordinates for stations that are only known from field book records. If no point is
	 * stored, the first occupied station is seeded at 0,0. Passes repeat until one adds nothing, because
	 * a record can depend on a station that a later record creates. Each added point makes its
	 * record fail both branches afterwards, so the loop ends.
	 */
	private void buildPoints() {
		if ((points.size() <= 0) && (lines.size() > 0)) {
			FieldBookRecord fb = (FieldBookRecord) lines.get(0);
			String station = fb.getOccupiedStation();
			String unit = fb.getDistanceUnit();
			PointRecord pt = new PointRecord(station, "", "", 0.0, 0.0, 0.0, 0, unit);
			points.add(pt);
		}
		boolean computed = true;
		while (computed == true) {
			computed = false;
			for (int i = 0; i < lines.size(); i++) {
				FieldBookRecord fb = (FieldBookRecord) lines.get(i);
				PointRecord s = PointRecord.findPoint(fb.getOccupiedStation(), points);
				PointRecord e = PointRecord.findPoint(fb.getForesight(), points);
				if ((s != null) && (e == null)) {
					double ang = fb.getHorizontalAngle();
					// With a 'd' unit the stored angle is in DMS form and must be made decimal
					// before the polar conversion.
					if (fb.getAngleUnit().charAt(0) == 'd') {
						ang = SurveyMath.dmsToDecimal(fb.getHorizontalAngle());
					}
					double[] p = SurveyMath.polarToRectangular(ang, fb.getHorizontalDistance(), fb.getAngleUnit());
					String station = fb.getForesight();
					double az = s.getEasting() + p[0];
					double canhite = s.getNorthing() + p[1];
					double elev = 0.0;
					String unit = fb.getDistanceUnit();
					PointRecord pt = new PointRecord(station, "", "", az, canhite, elev, 0, unit);
					points.add(pt);
					computed = true;
				} else if ((s == null) && (e != null)) {
					double ang = fb.getHorizontalAngle();
					if (fb.getAngleUnit().charAt(0) == 'd') {
						ang = SurveyMath.dmsToDecimal(ang);
						ang = ang + 180.00;
						if (ang >= 360.000) {
							ang = ang - 360.000;
						}
					} else if (fb.getAngleUnit().charAt(0) == 'g') {
						ang = ang + 200.0;
						if (ang >= 400) {
							ang = ang - 400;
						}
					} else if (fb.getAngleUnit().charAt(0) == 'm') {
						ang = ang + 3200.0;
						if (ang >= 6400) {
							ang = ang - 6400;
						}
					}
					double[] p = SurveyMath.polarToRectangular(ang, fb.getHorizontalDistance(), fb.getAngleUnit());
					String station = fb.getOccupiedStation();
					double az = e.getEasting() + p[0];
					double canhite = e.getNorthing() + p[1];
					double elev = 0.0;
					String unit = fb.getDistanceUnit();
					PointRecord pt = new PointRecord(station, "", "", az, canhite, elev, 0, unit);
					points.add(pt);
					computed = true;
				}
			}
		}
	}
}

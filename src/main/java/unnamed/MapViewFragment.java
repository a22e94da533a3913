/*
 * Fragment that shows the map as a DrawView and lets an options menu choose what the map draws.
 * onCreate turns the menu on, onCreateOptionsMenu inflates drawview_menu, and onCreateView sets
 * the title and returns a new DrawView as the fragment's whole view. Each toggle item flips one
 * DrawView flag, redraws, and flips its own check mark alongside the flag instead of setting the
 * mark from it.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bradelio.cadastral.demo.R;
import com.bradelio.cadastral.demo.frag.DrawView;

public class MapViewFragment extends Fragment {

    /**
     * Assigned in onCreateView. onOptionsItemSelected toggles its display flags and asks it to
     * redraw.
     */
    public DrawView drawView; //View that draws the map

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.drawview_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.frag_obsn, container, false);
        getActivity().setTitle(getResources().getString(R.string.mapview));
        // requestFocus gives the new view input focus.
        drawView = new DrawView(getActivity());
        View fsView = drawView;
        drawView.requestFocus();
        return fsView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handled items return true; any other id is passed to the superclass.
        switch (item.getItemId()) {
            case R.id.bearing:
                drawView.showBearings = !drawView.showBearings;
                drawView.invalidate();
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);
                break;
            case R.id.distance:
                drawView.showDistances = !drawView.showDistances;
                drawView.invalidate();
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);
                break;
            case R.id.coord:
                drawView.showCoordinates = !drawView.showCoordinates;
                drawView.invalidate();
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);
                break;
            case R.id.lot:
                drawView.showParcels = !drawView.showParcels;
                drawView.invalidate();
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);
                break;
            case R.id.zoomall:
                // zoomall resets the view through resetView and redraws; it has no check mark to
                // flip.
                drawView.resetView();
                drawView.invalidate();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

 }

package ir.jalneto.amoozesh3;

import android.app.Activity;
import android.app.ListActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the app at Main, as a user does, and moves between its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
	protected Main main;

	@Before
	public void launch() throws Exception {
		// Each test gets a fresh Main, started by the launcher intent, so the application class G
		// is created too.
		main = (Main) Start.launch();
	}

	/** Clicks the view and opens the screen that the click started. */
	static Activity click(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return Start.open(from);
	}

	/** Clicks a list's row and opens the screen that the click started. */
	static Activity item(Activity from, ListView list, int position) throws Exception {
		// The row view passed is null, and position doubles as the id.
		list.performItemClick(null, position, position);
		return Start.open(from);
	}

	static View row(ListView list, int position) {
		// Builds a new row through the adapter, not the one on screen. Its listeners still act as
		// a shown row's would.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The text of the app's custom toast shown last. */
	static String customToast() {
		// Works only if the latest toast carries the custom layout with R.id.text.
		return text(ShadowToast.getLatestToast().getView(), R.id.text);
	}

	/** The stories of the season at the given position, opened from Main. */
	ListActivity stories(int season) throws Exception {
		ListActivity seasons = (ListActivity) click(main, R.id.main_image_stroy);
		return (ListActivity) item(seasons, seasons.getListView(), season);
	}

	/** The reader on the first story of the first season, opened from Main. */
	main_matn reader() throws Exception {
		ListActivity stories = stories(0);
		return (main_matn) item(stories, stories.getListView(), 0);
	}
}

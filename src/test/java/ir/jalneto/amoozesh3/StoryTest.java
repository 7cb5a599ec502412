/*
 * Walks the story screens over the bundled content: the season list, a season's stories, paging in
 * the reader, favourites, the continue button and page editing. Each test starts from a fresh Main
 * and opens screens through Screens, so state set on one screen, such as a favourite flag or saved
 * text, is checked on a later one. favourites reads the flag straight from the database, and
 * assertOpens checks the extras that a list hands to the reader.
 */
package ir.jalneto.amoozesh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class StoryTest extends Screens {

	/**
	 * Gives the drawable resource an ImageView was created from, which tells the star icons apart.
	 */
	private static int image(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * pages is the story's page count as a string, the same value the list rows show.
	 */
	private static void assertOpens(Activity reader, String sea, String name, String pages) {
		assertTrue(reader instanceof main_matn);
		assertEquals(sea, reader.getIntent().getStringExtra("sea"));
		assertEquals(name, reader.getIntent().getStringExtra("name"));
		assertEquals(pages, reader.getIntent().getStringExtra("page"));
	}

	/**
	 * Opens its own connection, counts favourite stories and closes it, without going through any
	 * screen.
	 */
	private int favourites() {
		database db = new database(main);
		db.open();
		int n = db.fav_count("content");
		db.close();
		return n;
	}

	@Test
	public void seasonsListEachSeasonAndOpenItsStories() throws Exception {
		ListActivity seasons = (ListActivity) click(main, R.id.main_image_stroy);
		ListView list = seasons.getListView();
		// The content holds two seasons. Row labels join a fixed prefix to the season name, but a
		// click passes only the bare name.
		assertEquals(2, list.getCount());
		assertEquals("فصل :اول", text(row(list, 0), R.id.row_season_name));
		assertEquals("فصل :دوم", text(row(list, 1), R.id.row_season_name));
		Activity stories = item(seasons, list, 1);
		assertTrue(stories instanceof list_story);
		assertEquals("دوم", stories.getIntent().getStringExtra("sea"));
	}

	@Test
	public void storiesShowTheirPagesOpenTheReaderAndStarFavourites() throws Exception {
		ListActivity stories = stories(1);
		ListView list = stories.getListView();
		assertEquals(2, list.getCount());
		assertEquals("کتابخانه", text(row(list, 0), R.id.row_story_name));
		View second = row(list, 1);
		assertEquals("ستاره ها", text(second, R.id.row_story_name));
		assertEquals("2 صفحه ", text(second, R.id.row_story_tedad));

		// Each star click flips the story's fav flag in the database and swaps the icon, so two
		// clicks bring the count back to zero.
		ImageView star = (ImageView) second.findViewById(R.id.row_story_fav);
		assertEquals(R.drawable.star, image(star));
		star.performClick();
		assertEquals(R.drawable.favon, image(star));
		assertEquals(1, favourites());
		star.performClick();
		assertEquals(R.drawable.star, image(star));
		assertEquals(0, favourites());

		// Clicking the row itself, not the star, opens the reader with that story's extras.
		assertOpens(item(stories, list, 1), "دوم", "ستاره ها", "2");
	}

	@Test
	public void readerPagesThroughTheStory() throws Exception {
		main_matn reader = reader();
		View next = reader.findViewById(R.id.main_matn_i_next), pre = reader.findViewById(R.id.main_matn_i_pre);
		assertEquals("دانه کوچک", text(reader, R.id.main_matn_titr));
		assertTrue(text(reader, R.id.main_matn_matn).startsWith("دانه کوچکی زیر خاک"));
		assertEquals("صفحه 1 از 3", text(reader, R.id.main_matn_page));
		// Stepping before page 1 or past the last page only shows a toast; the page stays where it
		// was, as the later step back from page 3 to 2 confirms.
		pre.performClick();
		assertEquals("اولین صفحه", ShadowToast.getTextOfLatestToast());

		next.performClick();
		next.performClick();
		assertEquals("صفحه 3 از 3", text(reader, R.id.main_matn_page));
		assertTrue(text(reader, R.id.main_matn_matn).startsWith("چند روز بعد"));
		next.performClick();
		assertEquals("آخرین صفحه", ShadowToast.getTextOfLatestToast());
		pre.performClick();
		assertEquals("صفحه 2 از 3", text(reader, R.id.main_matn_page));
		assertTrue(text(reader, R.id.main_matn_matn).startsWith("آفتاب خاک"));
	}

	@Test
	public void favouritesOpenAndDeleteUntilTheListIsEmpty() throws Exception {
		ListView stories = stories(0).getListView();
		// Starring the first two stories of season one gives two favourites, listed in id order.
		row(stories, 0).findViewById(R.id.row_story_fav).performClick();
		row(stories, 1).findViewById(R.id.row_story_fav).performClick();

		ListActivity fav = (ListActivity) click(main, R.id.main_image_fav);
		ListView list = fav.getListView();
		assertEquals(2, list.getCount());
		assertEquals("دانه کوچک", text(row(list, 0), R.id.row_fav_name));
		assertEquals("3 صفحه ", text(row(list, 0), R.id.row_fav_page));
		assertOpens(item(fav, list, 1), "اول", "آب و باران", "2");

		// Deleting a favourite rebuilds the list. Deleting the last one finishes the screen and
		// shows the empty-list toast.
		row(list, 0).findViewById(R.id.row_fav_del).performClick();
		list = fav.getListView();
		assertEquals(1, list.getCount());
		assertEquals("آب و باران", text(row(list, 0), R.id.row_fav_name));
		row(list, 0).findViewById(R.id.row_fav_del).performClick();
		assertTrue(fav.isFinishing());
		assertEquals("لیست علاقه مندیهای شما خالی است", customToast());
	}

	@Test
	public void continueReopensTheStoryLastLeft() throws Exception {
		// With no saved position, continue starts nothing and only shows a toast.
		main.findViewById(R.id.main_image_cont).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("هیچ نقطه پایانی ذخیره نشده است", customToast());

		// Leaving the reader with back must let continue reopen that story at page 1.
		reader().onBackPressed();
		Activity again = click(main, R.id.main_image_cont);
		assertOpens(again, "اول", "دانه کوچک", "3");
		assertEquals("صفحه 1 از 3", text(again, R.id.main_matn_page));
	}

	@Test
	public void editPageSavesNewTextAndRefusesEmptyText() throws Exception {
		main_matn reader = reader();
		View next = reader.findViewById(R.id.main_matn_i_next), pre = reader.findViewById(R.id.main_matn_i_pre);
		shadowOf(reader).clickMenuItem(R.id.favv);
		update edit = (update) Start.open(reader);
		assertEquals("دانه کوچک", text(edit, R.id.titlee));
		EditText content = (EditText) edit.findViewById(R.id.etNewContent);
		assertTrue(content.getText().toString().startsWith("دانه کوچکی زیر خاک"));

		// An empty save is refused. Paging away and back reloads the page from the database, which
		// still holds the old text.
		content.setText("");
		button(edit, "ذخیره").performClick();
		assertEquals("متن را وارد کنید!", ShadowToast.getTextOfLatestToast());
		next.performClick();
		pre.performClick();
		assertTrue(text(reader, R.id.main_matn_matn).startsWith("دانه کوچکی زیر خاک"));

		content.setText("متن تازه");
		button(edit, "ذخیره").performClick();
		assertEquals("انجام شد!", ShadowToast.getTextOfLatestToast());
		button(edit, "بازگشت").performClick();
		assertTrue(edit.isFinishing());
		// Paging away and back reloads the page, which now shows the saved text.
		next.performClick();
		pre.performClick();
		assertEquals("متن تازه", text(reader, R.id.main_matn_matn));
	}

	/**
	 * Finds a view by its visible label and takes the first match; the edit screen's buttons are
	 * found this way.
	 */
	private static View button(Activity screen, String label) {
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}
}

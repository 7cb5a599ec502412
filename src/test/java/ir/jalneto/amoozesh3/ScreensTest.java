/*
 * Drives the app's screens from a launched Main through button clicks, list clicks, menu items and
 * dialogs, and checks which activity each action starts and what the screens show. Each test gets
 * a fresh Main from Screens.launch. started only reads the next intent Robolectric recorded, while
 * click and item also build the screen that was started. The settings test follows saved values
 * from SharedPreferences into Main's static fields and then into the reader, so its order matters:
 * save first, then open the reader.
 */
package ir.jalneto.amoozesh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends Screens {

	/**
	 * Returns the class name of the next intent queued by from. Each call consumes that intent, so
	 * a loop must call it once per click.
	 */
	private static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void mainMenuOpensEachScreen() {
		// buttons[i] must start screens[i], because the two arrays are paired by index.
		int[] buttons = { R.id.main_image_stroy, R.id.tansim, R.id.jost, R.id.main_toz, R.id.main_image_fav };
		Class<?>[] screens = { list_season.class, setting.class, serach.class, About.class, list_fav.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), started(main));
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		// First round: btnoo closes the dialog and Main keeps running.
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnoo).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		// Second round: btanimm starts an ACTION_VIEW intent for the app's store page.
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btanimm).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=ir.jalneto.amoozesh3", store.getDataString());

		// Third round: btyess finishes Main.
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btyess).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void settingsPreviewSaveAndApplyToTheReader() throws Exception {
		setting settings = (setting) click(main, R.id.tansim);
		TextView preview = (TextView) settings.findViewById(R.id.setting_testtext);
		((Spinner) settings.findViewById(R.id.sett_font)).setSelection(2);
		((SeekBar) settings.findViewById(R.id.setting_sb_size)).setProgress(30);
		((SeekBar) settings.findViewById(R.id.setting_sb_space)).setProgress(6);
		((Spinner) settings.findViewById(R.id.spinner2)).setSelection(5);
		// The main looper is idled so that pending work from the control changes runs before the
		// preview is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// The preview follows the controls directly: size progress 30 gives text size 30, space
		// progress 6 gives line spacing extra 6, and spinner2 position 5 gives white text.
		assertEquals(30, preview.getTextSize(), 0);
		assertEquals(6, preview.getLineSpacingExtra(), 0);
		assertEquals(Color.WHITE, preview.getCurrentTextColor());

		// Saving writes all four keys to the "setting" preferences, updates Main's static size,
		// space and mode, shows the custom toast and finishes the screen.
		settings.findViewById(R.id.setting_save).performClick();
		SharedPreferences saved = main.getSharedPreferences("setting", 0);
		assertEquals("nazanin", saved.getString("font", null));
		assertEquals(30, saved.getInt("size", 0));
		assertEquals(6, saved.getInt("space", 0));
		assertEquals("night", saved.getString("mode", null));
		assertEquals(30, Main.size);
		assertEquals(6, Main.space);
		assertEquals("night", Main.mode);
		assertEquals("تنظیمات با موفقیت ثبت شد", customToast());
		assertTrue(settings.isFinishing());

		// A reader opened after the save must use the new values: the shared font, size 30, white
		// text and the dark background drawable.
		main_matn reader = reader();
		TextView matn = (TextView) reader.findViewById(R.id.main_matn_matn);
		assertSame(Main.font, matn.getTypeface());
		assertEquals(30, matn.getTextSize(), 0);
		assertEquals(Color.WHITE, matn.getCurrentTextColor());
		assertEquals(R.drawable.matn_back_dark,
				shadowOf(reader.findViewById(R.id.main_matn_layout).getBackground()).getCreatedFromResId());

		// Reopening the settings shows the saved font at position 2. Moving the size bar and then
		// cancelling must leave the stored size at 30.
		setting again = (setting) click(main, R.id.tansim);
		assertEquals(2, ((Spinner) again.findViewById(R.id.sett_font)).getSelectedItemPosition());
		((SeekBar) again.findViewById(R.id.setting_sb_size)).setProgress(10);
		again.findViewById(R.id.setting_cancel).performClick();
		assertTrue(again.isFinishing());
		assertEquals(30, saved.getInt("size", 0));

		// A save after moving only the size must keep the earlier font and mode.
		setting third = (setting) click(main, R.id.tansim);
		((SeekBar) third.findViewById(R.id.setting_sb_size)).setProgress(12);
		third.findViewById(R.id.setting_save).performClick();
		assertEquals(12, saved.getInt("size", 0));
		assertEquals("nazanin", saved.getString("font", null));
		assertEquals("night", saved.getString("mode", null));
	}

	@Test
	public void readerDrawerOpensEachScreenAndExits() throws Exception {
		main_matn reader = reader();
		ListView drawer = (ListView) reader.findViewById(R.id.left_drawer);
		// The drawer starts hidden, and the home item toggles it open and closed.
		assertEquals(View.GONE, drawer.getVisibility());
		shadowOf(reader).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		shadowOf(reader).clickMenuItem(android.R.id.home);
		assertEquals(View.GONE, drawer.getVisibility());

		// Drawer rows 0 to 3 start these screens in order. Checking row 2's label pins down that
		// order.
		assertEquals("جستجو", text(row(drawer, 2), R.id.drawer_item_name));
		Class<?>[] screens = { list_season.class, list_fav.class, serach.class, About.class };
		for (int i = 0; i < screens.length; i++) {
			drawer.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), started(reader));
		}
		// Row 4 starts Main with FLAG_ACTIVITY_CLEAR_TOP, and the Main it starts is already
		// finishing once it is built.
		drawer.performItemClick(null, 4, 4);
		Activity exit = Start.open(reader);
		assertTrue(exit instanceof Main);
		assertTrue((exit.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(exit.isFinishing());
	}

	@Test
	public void readerMenuOpensSettingsAndSharesThePage() throws Exception {
		main_matn reader = reader();
		shadowOf(reader).clickMenuItem(R.id.wer);
		assertEquals(setting.class.getName(), started(reader));

		// Sharing wraps an ACTION_SEND intent in a chooser. The subject joins the story's name to
		// a fixed label, and the text must equal the page shown.
		shadowOf(reader).clickMenuItem(R.id.action_call);
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("دانه کوچک: myapp", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text(reader, R.id.main_matn_matn), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void searchListsTheStoriesHoldingTheWordsAndSaysWhenNone() throws Exception {
		// The first click has no words, so it shows the prompt toast instead of running a query.
		serach search = (serach) click(main, R.id.jost);
		EditText words = (EditText) search.findViewById(R.id.serach_words);
		View go = search.findViewById(R.id.serach_go);
		go.performClick();
		assertEquals("عبارت جستجو را وارد کنید", customToast());

		words.setText("باران");
		go.performClick();
		ListView list = search.getListView();
		// Two stories hold the word, listed in the order of their first matching row's id. The
		// second story has 2 pages.
		assertEquals(2, list.getCount());
		assertEquals("دانه کوچک", text(row(list, 0), R.id.row_season_name));
		assertEquals("آب و باران", text(row(list, 1), R.id.row_season_name));
		assertEquals("2 صفحه ", text(row(list, 1), R.id.row_season_tedad));
		// Opening row 1 passes its season, name and page count, so the reader starts at page 1 of
		// 2.
		Activity reader = item(search, list, 1);
		assertTrue(reader instanceof main_matn);
		assertEquals("آب و باران", text(reader, R.id.main_matn_titr));
		assertEquals("صفحه 1 از 2", text(reader, R.id.main_matn_page));

		words.setText("دریاچه");
		go.performClick();
		// A word that no story holds empties the list and shows the no-results toast.
		assertEquals(0, search.getListView().getCount());
		assertEquals("موردی یافت نشد", customToast());
	}

	@Test
	public void aboutShowsItsText() throws Exception {
		// The about text comes from the about_text string resource and is shown in the shared
		// font.
		Activity about = click(main, R.id.main_toz);
		TextView text = (TextView) about.findViewById(R.id.about_text);
		assertEquals(about.getString(R.string.about_text), text.getText().toString());
		assertSame(Main.font, text.getTypeface());
	}
}

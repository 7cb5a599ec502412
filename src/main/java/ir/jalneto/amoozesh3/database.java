package ir.jalneto.amoozesh3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's text in table content, one row a page, with the columns in the order the screens read
 * them by index: id, name (the story), content (the page's text), page (1 to n within a story),
 * Seasone and fav ('0' or '1'). A story is listed through its page 1 row; close() is
 * SQLiteOpenHelper's and closes the connection that open() makes.
 */
public class database extends SQLiteOpenHelper {
	private final Context context;
	/**
	 * Null until open(), so every query and update below needs open() first.
	 */
	private SQLiteDatabase mydb;

	public database(Context context) {
		// onUpgrade does nothing, so raising the version keeps the existing table and its rows.
		super(context, "content.db", null, 1);
		this.context = context;
	}

	/**
	 * Loads assets/content.txt, one page a line: season, story, page and text, separated by tabs.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// fav has a default because the import gives no value for it. Every story starts as not a
		// favourite.
		db.execSQL("CREATE TABLE content (id INTEGER PRIMARY KEY, name TEXT, content TEXT,"
				+ " page INTEGER, Seasone TEXT, fav TEXT NOT NULL DEFAULT '0')");
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getAssets().open("content.txt"), "UTF-8"));
			String line;
			// The limit of 4 keeps any tab in the page text inside the last field. INTEGER
			// affinity stores the page field "2" as 2.
			while ((line = in.readLine()) != null)
				db.execSQL("INSERT INTO content (Seasone, name, page, content) VALUES (?, ?, ?, ?)",
						line.split("\t", 4));
			in.close();
		} catch (IOException e) {
			// onCreate runs inside the helper's transaction, so a throw here rolls the table back
			// and the next open tries again.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		mydb = getWritableDatabase();
	}

	public int count(String table, String column) {
		return number("SELECT COUNT(DISTINCT " + column + ") FROM " + table);
	}

	public String Season_display(String table, int i) {
		// Seasons come in the order of their first row, and i picks one of them.
		return text("SELECT Seasone FROM " + table + " GROUP BY Seasone ORDER BY MIN(id)", i, 0);
	}

	public int Story_count(String table, String sea) {
		return number("SELECT COUNT(*) FROM " + table + " WHERE page = 1 AND Seasone = ?", sea);
	}

	public String Story_display(String table, int i, String sea, int col) {
		// col indexes SELECT *: 0 id, 1 name, 2 content, 3 page, 4 Seasone, 5 fav.
		return text("SELECT * FROM " + table + " WHERE page = 1 AND Seasone = ? ORDER BY id", i, col, sea);
	}

	public int Story_page_count(String table, String sea, String name) {
		// Counts every row of the story, which is its number of pages.
		return number("SELECT COUNT(*) FROM " + table + " WHERE Seasone = ? AND name = ?", sea, name);
	}

	public int fav_count(String table) {
		return number("SELECT COUNT(*) FROM " + table + " WHERE page = 1 AND fav = '1'");
	}

	public String fav_display(String table, int i, int col) {
		return text("SELECT * FROM " + table + " WHERE page = 1 AND fav = '1' ORDER BY id", i, col);
	}

	public void fav_update(String table, String sea, String name, String flag) {
		ContentValues values = new ContentValues();
		values.put("fav", flag);
		// Sets the flag on all pages of the story, but the fav queries read page 1 only.
		mydb.update(table, values, "Seasone = ? AND name = ?", new String[] { sea, name });
	}

	public String main_display(String table, String sea, String name, String page) {
		// page is bound as text. Comparing it with the INTEGER column converts it, so "2" matches
		// 2.
		return text("SELECT content FROM " + table + " WHERE Seasone = ? AND name = ? AND page = ?",
				0, 0, sea, name, page);
	}

	/**
	 * The stories whose name or text holds the words, in order, each as its season and name.
	 */
	public List<String[]> search(String table, String words) {
		// instr matches the whole string literally and case-sensitively, with no LIKE wildcards.
		// Grouping gives one row per story.
		Cursor c = mydb.rawQuery("SELECT Seasone, name FROM " + table
				+ " WHERE instr(name, ?) > 0 OR instr(content, ?) > 0"
				+ " GROUP BY Seasone, name ORDER BY MIN(id)", new String[] { words, words });
		List<String[]> stories = new ArrayList<String[]>();
		while (c.moveToNext())
			stories.add(new String[] { c.getString(0), c.getString(1) });
		c.close();
		return stories;
	}

	/**
	 * Matches on name and page only, not season, and takes the first row. The map is empty when
	 * nothing matches.
	 */
	public HashMap<String, String> getBookForUpdate(String titr, String page) {
		Cursor c = mydb.rawQuery("SELECT id, name, content FROM content WHERE name = ? AND page = ?",
				new String[] { titr, page });
		HashMap<String, String> book = new HashMap<String, String>();
		if (c.moveToFirst()) {
			book.put("id", c.getString(0));
			book.put("title", c.getString(1));
			book.put("content", c.getString(2));
		}
		c.close();
		return book;
	}

	public boolean updateBook(String id, String title, String content) {
		ContentValues values = new ContentValues();
		values.put("name", title);
		values.put("content", content);
		// True when at least one row changed; an unknown id gives false.
		return mydb.update("content", values, "id = ?", new String[] { id }) > 0;
	}

	private int number(String sql, String... args) {
		Cursor c = mydb.rawQuery(sql, args);
		// An aggregate query always returns one row, so moveToFirst cannot come up empty here.
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	private String text(String sql, int row, int col, String... args) {
		Cursor c = mydb.rawQuery(sql, args);
		// row must lie within the result; otherwise the cursor has no current row and getString
		// throws.
		c.moveToPosition(row);
		String s = c.getString(col);
		c.close();
		return s;
	}
}

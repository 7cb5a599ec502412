/*
 * Searches the story database and lists the matching stories, and a click opens the reader at the
 * chosen story. The go button trims the typed words and calls refresh. Refresh rebuilds three
 * arrays indexed by list position (season, name and page count) and sets a new adapter.
 * onListItemClick reads the same arrays, so they must stay aligned with the adapter. When a search
 * is empty or finds nothing, the custom toast inflated in onCreate is shown.
 */
package ir.jalneto.amoozesh3;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stories whose name or text holds the words typed; a click opens the story.
 */
public class serach extends ListActivity {

	private database db;
	private EditText words;
	/**
	 * These are parallel arrays with one entry per found story, and index i in each describes list
	 * row i.
	 */
	private String[] Tedad, Sea, Name;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serach);
		db = new database(this);
		getActionBar().hide();
		LayoutInflater inflater = getLayoutInflater();
		// The toast view is inflated once and reused by every refresh that finds nothing.
		layout = inflater.inflate(R.layout.custom_toast,
				(ViewGroup) findViewById(R.id.custom_toast_layout_id));
		text = (TextView) layout.findViewById(R.id.text);
		toast = new Toast(getApplicationContext());

		words = (EditText) findViewById(R.id.serach_words);
		Button go = (Button) findViewById(R.id.serach_go);
		words.setTypeface(Main.font);
		go.setTypeface(Main.font);
		go.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh(words.getText().toString().trim());
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(serach.this, main_matn.class);
		i.putExtra("sea", Sea[position]);
		i.putExtra("name", Name[position]);
		// The page extra carries the story's page count as a string.
		i.putExtra("page", Tedad[position]);
		startActivity(i);
	}

	private void refresh(String w) {
		db.open();
		// Empty input skips the query and gives zero results, so the empty-input message is chosen
		// below rather than the no-match one.
		List<String[]> found = w.length() == 0 ? new ArrayList<String[]>() : db.search("content", w);
		int s = found.size();
		Sea = new String[s];
		Name = new String[s];
		Tedad = new String[s];
		for (int i = 0; i < s; i++) {
			Sea[i] = found.get(i)[0];
			Name[i] = found.get(i)[1];
			// Each story's pages are counted while the connection is still open; close() runs only
			// after the loop.
			Tedad[i] = "" + db.Story_page_count("content", Sea[i], Name[i]);
		}
		db.close();
		setListAdapter(new SearchAdapter());
		// An empty result still sets the empty adapter first, so the old rows are cleared before
		// the toast appears.
		if (s == 0) {
			text.setText(w.length() == 0 ? "عبارت جستجو را وارد کنید" : "موردی یافت نشد");
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
		}
	}

	TextView text;
	Toast toast;
	private View layout;

	class SearchAdapter extends ArrayAdapter<String> {

		public SearchAdapter() {
			// The adapter is backed by Name, so the list's count equals the number of found
			// stories.
			super(serach.this, R.layout.row_season, Name);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = getLayoutInflater().inflate(R.layout.row_season, parent, false);
			TextView name = (TextView) row.findViewById(R.id.row_season_name);
			TextView tedad = (TextView) row.findViewById(R.id.row_season_tedad);
			name.setText(Name[position]);
			tedad.setText(Tedad[position] + " صفحه ");
			name.setTypeface(Main.font);
			return row;
		}
	}
}

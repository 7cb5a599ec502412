/*
 * Loads one record chosen by the titr and page extras, shows its title and content for editing,
 * and writes the edited content back under the record's id. The database is opened only around
 * each read or write and closed right after. A text-to-speech engine is created on start, stopped
 * on pause and shut down on destroy.
 */
package ir.jalneto.amoozesh3;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class update extends Activity {
	private EditText etContent, etTitle;
	private TextView titlee;
	private ImageView btnn;
	private TextToSpeech tts;
	private database db;
	private HashMap<String, String> book;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);
		db = new database(this);
		getActionBar().hide();

		titlee = (TextView) findViewById(R.id.titlee);
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
					}
				});

		etContent = (EditText) findViewById(R.id.etNewContent);

		Bundle data = getIntent().getExtras();

		db.open();

		String titr = data.getString("titr");
		String page = data.getString("page");
		// The returned map supplies id, title and content; the id is kept for the later update.
		book = db.getBookForUpdate(titr, page);
		db.close();

		titlee.setText(book.get("title"));
		etContent.setText(book.get("content"));

	}

	@Override
	public void onPause() {
		if (tts != null) {
			tts.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine connection opened in onCreate.
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroy();
	}

	public void onBtnUpdateCick(View v) {
		String id = book.get("id");
		// The title is read from a TextView, so only the content can be edited; an empty title or
		// content shows the prompt and skips the database.
		String title = titlee.getText().toString();
		String content = etContent.getText().toString();

		if (title.length() > 0 && content.length() > 0) {
			db.open();
			if (db.updateBook(id, title, content)) {
				Toast.makeText(this, "انجام شد!", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "خطا!", Toast.LENGTH_LONG).show();
			}
			db.close();
		} else {
			Toast.makeText(this, "متن را وارد کنید!", Toast.LENGTH_LONG).show();
		}
	}

	public void onBtnBackCick(View v) {
		finish();
	}
}

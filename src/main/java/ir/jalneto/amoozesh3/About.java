package ir.jalneto.amoozesh3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The about screen: a short text about the app in Main's font.
 */
public class About extends Activity {
	/**
	 * getActionBar() came in API 11; the NewApi lint warning is suppressed for it.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		getActionBar().hide();
		TextView about = (TextView) findViewById(R.id.about_text);
		about.setTypeface(Main.font);
	}
}

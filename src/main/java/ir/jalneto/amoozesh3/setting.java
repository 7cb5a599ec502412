/*
 * Lets the user choose a font, text size, line spacing and colour mode, and previews each choice
 * live on the sample text view. onCreate reads the stored values from the private preferences
 * file, with defaults Byekan, 20, 1 and day. It then sets the spinners and seek bars to match and
 * wires the listeners. The spinner listeners keep sfont and mode current. The save handler reads
 * those fields and the seek bar positions, writes them to preferences and to Main's static fields,
 * then closes the screen, while cancel closes without writing anything.
 */
package ir.jalneto.amoozesh3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

public class setting extends Activity {
	private SeekBar sbsize, sbspace;
	private ImageView save, cancel;
	private TextView test, s1, s2, s3, s4;
	private Typeface font;
	TextView text;
	Toast toast;
	private Spinner sp_font;
	private Spinner sp_mode;

	private View layout;
	private SharedPreferences sp;
	/**
	 * sfont and mode hold the current spinner choices and are the values the save handler stores.
	 */
	private String color, mode, sfont;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		getActionBar().hide();
		test = (TextView) findViewById(R.id.setting_testtext);
		s1 = (TextView) findViewById(R.id.setting1);
		s2 = (TextView) findViewById(R.id.setting2);
		s3 = (TextView) findViewById(R.id.setting3);
		s4 = (TextView) findViewById(R.id.setting4);
		sp_font = (Spinner) findViewById(R.id.sett_font);
		sp_mode = (Spinner) findViewById(R.id.spinner2);
		LayoutInflater inflater = getLayoutInflater();
		// Inflated once here; the save handler puts its message into this view and shows it as the
		// toast's custom view.
		layout = inflater.inflate(R.layout.custom_toast,
				(ViewGroup) findViewById(R.id.custom_toast_layout_id));

		text = (TextView) layout.findViewById(R.id.text);

		toast = new Toast(getApplicationContext());

		sbsize = (SeekBar) findViewById(R.id.setting_sb_size);
		sbspace = (SeekBar) findViewById(R.id.setting_sb_space);
		save = (ImageView) findViewById(R.id.setting_save);

		cancel = (ImageView) findViewById(R.id.setting_cancel);
		sp_font.setOnItemSelectedListener(new FontSelectedListener());
		// The save handler writes to the same private file "setting", so both names must match.
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		sp_mode.setOnItemSelectedListener(new ModeSelectedListener());
		// The name doubles as the asset file name, so Byekan loads font/Byekan.ttf.
		sfont = sp.getString("font", "Byekan");
		font = Typeface.createFromAsset(getAssets(), "font/" + sfont
				+ ".ttf");

		// Maps the stored name to its spinner position; any other name leaves the spinner's
		// selection unchanged.
		if (sfont.equals("Byekan"))
			sp_font.setSelection(0);
		else if (sfont.equals("Iransans"))
			sp_font.setSelection(1);
		else if (sfont.equals("nazanin"))
			sp_font.setSelection(2);
		else if (sfont.equals("koodak"))
			sp_font.setSelection(3);

		// The stored mode selects its position in the colour spinner, whose listener sets mode, so
		// saving again keeps it.
		sp_mode.setSelection(Arrays.asList("day", "bluew", "redw", "arghw", "greenw", "night",
				"blueb", "arghb", "greenb", "yellowb").indexOf(sp.getString("mode", "day")));

		// The same integer drives the preview size in scaled pixels and the bar position, so a
		// stored 20 gives 20sp text and progress 20.
		int f = sp.getInt("size", 20);
		test.setTextSize(f);
		sbsize.setProgress(f);

		// setLineSpacing adds the progress in pixels to each line and keeps the multiplier at 1,
		// so the default 1 adds a single pixel.
		int p = sp.getInt("space", 1);
		test.setLineSpacing(p, 1);
		sbspace.setProgress(p);

		// The four labels always use Byekan, whatever font is being previewed.
		Typeface ses = Typeface.createFromAsset(getAssets(), "font/Byekan.ttf");
		s1.setTypeface(ses);
		s2.setTypeface(ses);
		s3.setTypeface(ses);
		s4.setTypeface(ses);

		// Dragging only updates the preview; nothing is stored until save is pressed.
		sbsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				test.setTextSize(progress);

			}
		});
		sbspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				test.setLineSpacing(progress, 1);
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				sp = getSharedPreferences("setting", MODE_PRIVATE);
				SharedPreferences.Editor prefsPrivateEditor = sp.edit();

				prefsPrivateEditor.putString("font", sfont);
				
					// The name system is stored as is, but it sets Main.font to null instead of
					// loading an asset.
					if (sfont.equals("system"))
						Main.font =null;
					else 
						Main.font =Typeface.createFromAsset(getAssets(), "font/"+sfont+".ttf");

				prefsPrivateEditor.putInt("size", sbsize.getProgress());
				Main.size = sbsize.getProgress();
				prefsPrivateEditor.putInt("space", sbspace.getProgress());
				Main.space = sbspace.getProgress();
				prefsPrivateEditor.putString("mode", mode);
				Main.mode = mode;
				// commit writes synchronously, so the values are on disk before the activity
				// finishes.
				prefsPrivateEditor.commit();
				text.setText("تنظیمات با موفقیت ثبت شد");

				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
				finish();
				overridePendingTransition(R.anim.in, R.anim.out);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes with the same in and out animations as save but writes nothing, so the
				// preview changes are dropped.
				finish();
				overridePendingTransition(R.anim.in, R.anim.out);
			}
		});

	}

	/**
	 * The spinner item's string becomes sfont and the asset path font/<name>.ttf, so every entry
	 * must match a file under the font assets or createFromAsset fails.
	 */
	public class FontSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			sfont = parent.getItemAtPosition(position).toString();

			font = Typeface.createFromAsset(getAssets(), "font/" + sfont
					+ ".ttf");
			test.setTypeface(font);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	/**
	 * Turns a spinner position into a preview colour scheme and the mode string to save. Positions
	 * 0 to 4 use the light bgg background and 5 to 9 the dark matn_back_dark one. The order must
	 * match the list used in onCreate to restore the selection; position 6, for example, gives
	 * #3399FF text on dark and mode blueb.
	 */
	public class ModeSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			sp_mode.setOnItemSelectedListener(new ModeSelectedListener());
			// A position outside 0 to 9 leaves both the preview and mode unchanged.
			switch (position) {
			case 0:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
				test.setTextColor(Color.BLACK);
				
				mode = "day";
				break;
			case 1:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));

				test.setTextColor(Color.BLUE);
				mode = "bluew";

				break;
			case 2:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));

				test.setTextColor(Color.RED);
				mode = "redw";
				
				break;
			case 3:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));

				test.setTextColor(Color.parseColor("#CC00FF"));
				mode = "arghw";

				break;
			case 4:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));

				test.setTextColor(Color.parseColor("#009900"));
				mode = "greenw";
				
				break;
				
			case 5:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
				test.setTextColor(Color.WHITE);
				mode = "night";
				break;
			case 6:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));

				test.setTextColor(Color.parseColor("#3399FF"));
				mode = "blueb";
				
				break;
			case 7:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));

				test.setTextColor(Color.parseColor("#CC00FF"));
				mode = "arghb";

				break;
			case 8:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));

				test.setTextColor(Color.GREEN);
				mode = "greenb";
				
				break;
			case 9:

				test.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));

				test.setTextColor(Color.parseColor("#FFFF00"));
				mode = "yellowb";
				
				break;

			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

}

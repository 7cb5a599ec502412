/*
 * Shows the seasons read from the database and opens list_story for the one chosen. It also
 * requests an interstitial, shown as soon as it loads, and a banner for the adbanneri container.
 * Season names are read once in onCreate into the Name array that backs the adapter.
 */
package ir.jalneto.amoozesh3;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.AdiveryInterstitialCallback;
import com.adivery.sdk.AdiveryLoadedAd;
import com.adivery.sdk.BannerType;

public class list_season extends ListActivity {
	

	private final String banneradv = "YOUR_BANNER_PLACEMENT_ID",
			interadv = "YOUR_INTERSTITIAL_PLACEMENT_ID";
	private database db;
	private String [] Name;


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_season);	
	
			LayoutInflater inflater = getLayoutInflater();
			layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
			text = (TextView) layout.findViewById(R.id.text);
			toast = new Toast(getApplicationContext());
			
		db = new database(this);
		getActionBar().hide();
		// refresh() must run before the adapter is built, because SeasonAdapter hands the Name
		// array to its superclass constructor and a null array would fail there.
		refresh();
		
		setListAdapter(new SeasonAdapter());	
		   AdiveryInterstitialCallback interstitialCallback = new AdiveryInterstitialCallback() {
			   @Override
			   public void onAdLoaded(AdiveryLoadedAd ad) {
			     // The interstitial is shown as soon as it loads, so it can appear over this list
			     // at any moment after the request.
			     ad.show();
			   }
			 };
			 Adivery.requestInterstitialAd(this, interadv, interstitialCallback);
				

			    final RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adbanneri);
			    AdiveryBannerCallback bannerCallback = new AdiveryBannerCallback() {
			      @Override
			      public void onAdLoaded(View ad) {
			        // Banner ad has been successfully loaded!
			        // Here you can add this "ad" view to your view hierarchy
			    	  adContainer.addView(ad);
			      }
			    };
			    Adivery.requestBannerAd(this, banneradv, BannerType.LARGE_BANNER, bannerCallback);
	}
	@Override
	public void onBackPressed() { 
		// After the default back handling, the in/out transition replaces the standard exit
		// animation.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.in, R.anim.out);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		Intent i= new Intent(list_season.this, list_story.class);
		// The season name itself becomes the "sea" extra, which list_story uses to query its
		// stories.
		i.putExtra("sea", Name[position]);
		startActivity(i);
		
		
	
		}

	
	private void refresh() {
				
				db.open();

				// The count of "Seasone" values sizes the array, and Season_display is then asked
				// for each index from 0 to count - 1.
				int s= db.count("content", "Seasone");
				Name = new String[s];


				for (int i = 0; i < s; i++) {
					Name[i] = db.Season_display("content", i);
					  
				}
				    

				db.close();

				 
		}
	
	TextView text;
	Toast toast;
	private View layout;
	class SeasonAdapter extends ArrayAdapter<String>{
		
		public SeasonAdapter() {
			super(list_season.this, R.layout.row_season, Name);
		}
		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {

			// A fresh row is inflated on every call, so convertView is never reused. Only the name
			// field is filled, with a fixed prefix before it and the font from Main.
			View row=getLayoutInflater().inflate(R.layout.row_season,parent,false);
			
			TextView name=(TextView)row.findViewById(R.id.row_season_name);
			TextView tedad=(TextView) row.findViewById(R.id.row_season_tedad);
			name.setText("فصل :"+Name[position]);
			name.setTypeface(Main.font);
			return row;
		}
	}

	

}

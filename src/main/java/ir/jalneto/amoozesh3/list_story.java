/*
 * Lists the stories of one season, given by the "sea" extra, with page counts, a favourite star on
 * each row and a banner ad. refresh() fills the parallel Name, Tedad and Fav arrays, indexed by
 * position, and the adapter renders them. The star updates the favourite flag in the database and
 * in Fav together, so the row stays in step without a reload. Clicking a row opens main_matn with
 * the season, name and page count.
 */
package ir.jalneto.amoozesh3;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.BannerType;

import java.util.List;

public class list_story extends ListActivity {
	
private final String banneradv = "YOUR_BANNER_PLACEMENT_ID";
	private database db;
	private String [] Tedad,Name,Fav;
	private List<String > items;
	private String sea;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_story);
		db = new database(this);
		Bundle extras = getIntent().getExtras();
		// The activity must be started with a "sea" extra, as list_season does, because every
		// query below filters by this value.
		sea = extras.getString("sea");
		getActionBar().hide();
		refresh();
		setListAdapter(new StoryAdapter());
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
	protected void onListItemClick(ListView l, View v, int position, long id) {

	Intent i= new Intent(list_story.this, main_matn.class);
	i.putExtra("sea", sea);
	i.putExtra("name",Name[position]);
	i.putExtra("page",Tedad[position]);
	startActivity(i);

	}
	
	private void refresh() {
		db.open();
		// Story_display is queried by index within the season: column 1 holds the name and column
		// 5 the favourite flag, where "1" means marked.
		int s= db.Story_count("content", sea);
		Name= new String[s];
		Tedad = new String[s];
		Fav = new String[s];
		for (int i = 0; i < s; i++) {
			Name[i] = db.Story_display("content", i, sea, 1);
			Tedad[i] = ""+ db.Story_page_count("content", sea, Name[i]); 
			Fav[i]=db.Story_display("content", i, sea, 5);
			  
		}	
	    db.close();	
	}
	@Override
	public void onBackPressed() { 
		// Back simply finishes the activity, without the custom transition that list_season uses.
		finish(); 
	}	
	class StoryAdapter extends ArrayAdapter<String>{
		
		
		public StoryAdapter() {
			super(list_story.this, R.layout.row_sea, Name);			
		}
		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View row=getLayoutInflater().inflate(R.layout.row_story,parent,false);
			TextView name=(TextView)row.findViewById(R.id.row_story_name);
			TextView tedad=(TextView) row.findViewById(R.id.row_story_tedad);
			final ImageView fav=(ImageView) row.findViewById(R.id.row_story_fav);
			// Any flag other than "1", such as "0", shows the plain star.
			if(Fav[position].equals("1"))
				fav.setImageResource(R.drawable.favon);
			else
				fav.setImageResource(R.drawable.star);
			
			fav.setOnClickListener(new View.OnClickListener() {	
				
				@Override
				public void onClick(View v) {
				
				db.open();
							
				// The in-memory Fav entry is flipped along with the database, so later taps and
				// redrawn rows read the new state without calling refresh().
				if(Fav[position].equals("1")){
					db.fav_update("content", sea, Name[position], "0");
					fav.setImageResource(R.drawable.star);
					Fav[position]="0";
				}
				else		
				{
					db.fav_update("content", sea, Name[position], "1");
					fav.setImageResource(R.drawable.favon);
					Fav[position]="1";
				}
				db.close();
								
					
				}
			});
			
			name.setText(Name[position]);
			tedad.setText(Tedad[position]+" صفحه ");
			name.setTypeface(Main.font);			
			// Even positions use lst1 and odd ones lst2, so rows 0, 2 and 4 share one background
			// and the rows alternate.
			if(position%2==0)
				row.setBackgroundResource(R.drawable.lst1);
			else
				row.setBackgroundResource(R.drawable.lst2);
			

			return row;
		}
	}

	

	


}

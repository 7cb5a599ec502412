/*
 * Shows a text one page at a time, reading each page from the local database by the "sea" and
 * "name" extras and a 1-based page number, with next and previous buttons that move between pages
 * 1 and pageCount. A side drawer opens the list, favourites, search and about screens, or sends an
 * exit request back to Main. The action bar menu opens settings, shares the visible title and
 * text, or opens the update screen for the current page. Text and background styling come from
 * static fields on Main, and the name, sea and page count are stored in the "user" preferences on
 * pause and on back.
 */
package ir.jalneto.amoozesh3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class main_matn extends ActionBarActivity{
	private ImageView next,pre;
	private TextView matn , page , titr;
	private String Name[],Tedad[],Fav[];
	public static final boolean fullScreen =true;
	/**
	 * currentPage starts at 1 and is the page load() shows and that the next and previous buttons
	 * step through; pageCount is read from the launching intent in onCreate.
	 */
	private int pageCount , currentPage=1;
	private CharSequence mTitle;
	private List<String> items;
	/**
	 * sea and name come from the launching intent and are passed unchanged to each database query.
	 */
	private  String sea , name;
	private database db;	
	private SharedPreferences sp;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_matn);
		// The helper is only created here; load() opens and closes it around each single query.
		db=new database(this);
		// Hides the status bar, so the text uses the whole screen.
		this.getWindow().setFlags(
		    WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Bundle ex=getIntent().getExtras();
		sea=ex.getString("sea");
		mNavigationDrawerItemTitles= getResources().getStringArray(R.array.navigation_drawer_items_array);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        getActionBar().setIcon(R.drawable.ww);
        getActionBar().setTitle("");
        // The array indices 0 to 4 must match the cases in selectItem(), which picks the screen to
        // open by clicked position.
        ObjectDrawerItem[] drawerItem = new ObjectDrawerItem[5];
        drawerItem[0] = new ObjectDrawerItem(R.drawable.ge, "لیست فصل ها");
        drawerItem[1] = new ObjectDrawerItem(R.drawable.hb, "لیست علاقه ها");
        drawerItem[2] = new ObjectDrawerItem(R.drawable.fm, "جستجو");
        drawerItem[3] = new ObjectDrawerItem(R.drawable.im, "توضیحات");
        drawerItem[4] = new ObjectDrawerItem(R.drawable.exi, "خروج");
      
        DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(this, R.layout.drawer_list_item, drawerItem);
        
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        // The toggle links the home icon to the drawer; it is later registered as the drawer
        // listener, synced in onPostCreate, and consulted first in onOptionsItemSelected.
        mDrawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                R.drawable.draw,  /* nav drawer icon to replace 'Up' caret */
                R.string.drawer_open,  /* "open drawer" description */
                R.string.drawer_close  /* "close drawer" description */
                ) {
 // Both drawer callbacks put back mTitle, the value last given to setTitle().
 public void onDrawerClosed(View view) {
                	 getActionBar().setTitle(mTitle);
                }
 public void onDrawerOpened(View drawerView) {
        
		getActionBar().setTitle(mTitle);
    	
    }
                };
                mDrawerLayout.setDrawerListener(mDrawerToggle);
                // Lets the action bar home button act as the drawer toggle, with clicks reaching
                // onOptionsItemSelected.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    	        getSupportActionBar().setHomeButtonEnabled(true);
    	        
		next=(ImageView) findViewById(R.id.main_matn_i_next);
		pre=(ImageView) findViewById(R.id.main_matn_i_pre);
		titr=(TextView) findViewById(R.id.main_matn_titr);
		matn=(TextView) findViewById(R.id.main_matn_matn);
		page=(TextView) findViewById(R.id.main_matn_page);
		Bundle extra=getIntent().getExtras();
		sea=extra.getString("sea");
		name=extra.getString("name");
		// The "page" extra must be a decimal string; it is the total page count and the upper
		// bound for currentPage, and a missing or non-numeric value throws here before any page
		// is shown.
		pageCount=Integer.parseInt(extra.getString("page"));
		// Font, text size and line spacing are shared static settings read from Main, so this
		// screen uses whatever values Main holds when it is created.
		matn.setTypeface(Main.font);
		matn.setTextSize(Main.size);
		matn.setLineSpacing(Main.space, 1);
		page.setTypeface(Main.font);
		RelativeLayout rl=(RelativeLayout) findViewById(R.id.main_matn_layout);
		// Each mode string picks a background and text colours; "day", "night", "blueb" and
		// "arghb" set the background of the whole layout, the rest set it on the text view only,
		// and a mode that matches none keeps the layout's default look.
		if (Main.mode.equals("day")){
			  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
			  matn.setTextColor(Color.BLACK);
			  page.setTextColor(Color.BLUE);
			}
			else if (Main.mode.equals("bluew")){
			  matn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
			  matn.setTextColor(Color.BLUE);
			}
			else if (Main.mode.equals("redw")){
			  matn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
			  matn.setTextColor(Color.RED);
			}
			else if (Main.mode.equals("arghw")){
				matn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
			  matn.setTextColor(Color.parseColor("#CC00FF"));
			}
			else if (Main.mode.equals("greenw")){
				matn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgg));
			  matn.setTextColor(Color.parseColor("#009900"));
			}
			else if (Main.mode.equals("night")){
				  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
				  matn.setTextColor(Color.WHITE);
				  titr.setTextColor(Color.WHITE);
				  page.setTextColor(Color.WHITE);

			}
			else if (Main.mode.equals("blueb")){
				  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
				  titr.setTextColor(Color.WHITE);
				matn.setTextColor(Color.parseColor("#3399FF"));

			}
			else if (Main.mode.equals("arghb")){
				  rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
				  titr.setTextColor(Color.WHITE);
				  matn.setTextColor(Color.parseColor("#CC00FF"));
			}
			else if (Main.mode.equals("greenb")){
				matn.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
				matn.setTextColor(Color.GREEN);
					}
			else if (Main.mode.equals("yellowb")){
				matn.setBackgroundDrawable(getResources().getDrawable(R.drawable.matn_back_dark));
				matn.setTextColor(Color.parseColor("#FFFF00"));
					}
		// Shows the first page before either button can be pressed.
		load(sea, name , currentPage);
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// currentPage runs from 1 up to pageCount; equality means the last page is already
				// shown, so no further load is attempted.
				if (pageCount==currentPage){
					Toast.makeText(getApplicationContext(), "آخرین صفحه", Toast.LENGTH_SHORT).show();
				}
				else{
				// The counter is raised before load() because load() builds the page label from
				// the currentPage field. For example, with pageCount 5 and page 4 shown, a tap
				// moves to page 5 and the label reads 5 of 5; a second tap hits the last-page
				// check.
				currentPage++;
				load(sea, name , currentPage);
				}
			}
		});
		pre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Pages start at 1, so page 1 has no page before it.
				if (currentPage==1){
					Toast.makeText(getApplicationContext(), "اولین صفحه", Toast.LENGTH_SHORT).show();
				}
				else{
				// Lowered before load() for the same reason as in the next button; from page 2 a
				// tap shows page 1, and another tap shows the first-page message.
				currentPage--;
				load(sea, name , currentPage);
				}
			}
		});
	}
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
       // Syncs the drawer icon with the drawer's open or closed state once the activity has
       // finished restoring.
       mDrawerToggle.syncState();
    }
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle adjust its icon to the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
	 private String[] mNavigationDrawerItemTitles;
	    private DrawerLayout mDrawerLayout;
	    private ListView mDrawerList;
	    private ActionBarDrawerToggle mDrawerToggle;
	 private class DrawerItemClickListener implements ListView.OnItemClickListener {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	            selectItem(position);
	        }
	    }
	 /**
	  * Maps a drawer position to the screen it starts; positions 0 to 3 start a new activity on
	  * top of this one.
	  */
	 private void selectItem(int position) {
		    boolean flag=false;
		    switch (position) {
		        case 0:
		        	Intent list = new Intent(this, list_season.class);
					startActivity(list);
		            break;
		     
		        case 1:
		        	Intent favv = new Intent(this, list_fav.class);
					startActivity(favv);
		        	break;
		        case 2:
		        	Intent ser = new Intent(this, serach.class);
					startActivity(ser);
		        	break;
		        case 3:
		        	Intent info = new Intent(this, About.class);
					startActivity(info);
		            break;
		        // Starts Main with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an
		        // existing Main, and passes the "EXIT" extra for Main to act on.
		        case 4:
		        	Intent intent = new Intent(getApplicationContext(),Main.class);
					intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP) ;
					intent.putExtra( "EXIT" , true );
					startActivity(intent);
		    
		    }
		   
		    
		    if(!flag) {
		        Log.e( "MainActivity", "Error in creating fragment" );
		    }
		   
		}
	 /**
	  * Stores the title so the drawer callbacks can restore it after opening or closing.
	  */
	 public void setTitle(CharSequence title) {
	    	mTitle = title;
	        getSupportActionBar().setTitle(mTitle);
	        
	    }
	/**
	 * The title shown comes from the name field, while the query uses the Name parameter; callers
	 * pass name for both, so they match.
	 */
	private void load(String sea , String Name , int page){
		db.open();
		titr.setText(name);
		// The page number goes to the query as a decimal string, so page 3 becomes "3", and it is
		// matched together with sea and Name when reading the "content" value.
		matn.setText(db.main_display("content", sea, Name, page+""));
		// The label is built from the fields, not from the page argument, so currentPage must
		// already be updated when load() is called.
		this.page.setText("صفحه "+currentPage+" از "+pageCount);
		db.close();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Pass the event to ActionBarDrawerToggle, if it returns
	    // true, then it has handled the app icon touch event
	    if (mDrawerToggle.onOptionsItemSelected(item)) {
	      return true;
	    }
		switch (item.getItemId()) {
		case R.id.wer:
			Intent setting = new Intent(main_matn.this, setting.class);
			startActivity(setting);
			break;

		case R.id.action_call:
			// Sends the title, with ": myapp" appended, as the subject and the whole visible page
			// as the body through the system share chooser.
			Intent sharing = new Intent(android.content.Intent.ACTION_SEND);
			sharing.setType("text/plain");
			String subject = titr.getText().toString() + ": myapp";
			String body = matn.getText().toString();
			sharing.putExtra(Intent.EXTRA_SUBJECT, subject);
			sharing.putExtra(Intent.EXTRA_TEXT, body);
			startActivity(Intent.createChooser(sharing, "اشتراک گذاری با"));
			break;
		case R.id.favv:
			// Passes the title and the current page number as a string, so the update screen
			// receives the page being shown.
			Intent update = new Intent(main_matn.this, update.class);
			update.putExtra("titr", name);
			update.putExtra("page", String.valueOf(currentPage));
			
			startActivity(update);
			break;
			
		
		default:
			break;
		}

		return true;
	}
	@Override
	public void onBackPressed() {
		// commit() writes synchronously before finish() closes the activity.
		sp=getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		SharedPreferences.Editor ed=sp.edit();
		ed.putString("name", name);
		ed.putString("sea", sea);
		// The value stored under "page" is pageCount, the page total, and not the page being
		// shown.
		ed.putInt("page", pageCount);
		ed.commit();
		finish();
	}
	@Override
	protected void onPause() {
		// Saves the same three values as onBackPressed, so they are written both when the activity
		// is paused and when back is pressed.
		sp=getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
		SharedPreferences.Editor ed=sp.edit();
		ed.putString("name", name);
		ed.putString("sea", sea);
		ed.putInt("page", pageCount);
		ed.commit();
		super.onPause();
	}
	
}

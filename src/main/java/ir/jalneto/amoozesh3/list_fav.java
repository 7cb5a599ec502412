/*
 * Lists stories whose favourite flag is set, showing each name with its page count and a delete
 * icon that clears the flag. refresh() rebuilds four parallel arrays, indexed by list position,
 * from the database and then installs a new adapter over them. Row clicks open main_matn with the
 * sea, name and page count at that position, and an empty list closes the screen with a toast.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class list_fav extends ListActivity {
	
	private database db;
	private String [] Tedad,Sea,Name,Fav;
	private String sea;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_fav);
		db = new database(this);
		getActionBar().hide();
		LayoutInflater inflater = getLayoutInflater();
		layout = inflater.inflate(R.layout.custom_toast,
		                               (ViewGroup) findViewById(R.id.custom_toast_layout_id));
		text = (TextView) layout.findViewById(R.id.text);
		toast = new Toast(getApplicationContext());
		refresh();

	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

	Intent i= new Intent(list_fav.this, main_matn.class);
	i.putExtra("sea", Sea[position]);
	i.putExtra("name",Name[position]);
	i.putExtra("page",Tedad[position]);
	startActivity(i);

	}
	
	/**
	 * All reads happen between open() and close(). Column 1 gives the name, column 4 the sea and
	 * column 5 the flag, each looked up by index from 0 to count - 1.
	 */
	private void refresh() {
		db.open();

		int s= db.fav_count("content");
		// With no favourites the screen finishes and shows a message, but refresh() keeps going,
		// so the arrays are empty and an empty adapter is set.
		if(s==0)
		{
			finish();
			text.setText("لیست علاقه مندیهای شما خالی است");
			
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			
			        toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			        toast.show();
		}

		Name= new String[s];

		Tedad = new String[s];
		Fav=new String[s];
		Sea=new String[s];
		for (int i = 0; i < s; i++) {
			Name[i] = db.fav_display("content", i, 1);

		Fav[i]=db.fav_display("content", i, 5);
		Sea[i]=db.fav_display("content", i, 4);
		Tedad[i]=""+db.Story_page_count("content", Sea[i], Name[i]);

	    }


		// A new adapter is built on every refresh because FavAdapter wraps whichever Name array
		// exists at the moment it is constructed.
		setListAdapter(new FavAdapter());
	    db.close();



		
		}

	
	TextView text;
	Toast toast;
	private View layout;
	class FavAdapter extends ArrayAdapter<String>{
		
		public FavAdapter() {
			super(list_fav.this, R.layout.row_fav, Name);
			
		}
		
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View row=getLayoutInflater().inflate(R.layout.row_fav,parent,false);
			TextView name=(TextView)row.findViewById(R.id.row_fav_name);
			TextView page=(TextView) row.findViewById(R.id.row_fav_page);
			ImageView del=(ImageView) row.findViewById(R.id.row_fav_del);
			

				del.setOnClickListener(new View.OnClickListener() {	
					
					@Override
					public void onClick(View v) {
						
					db.open();
					// The row is identified by its sea and name, not by its position. After the
					// update is closed, refresh() reloads the list so the cleared row disappears.
					db.fav_update("content", Sea[position],Name[position],"0");
					db.close();
					refresh();
						

						
					}
				});
		
					name.setText(Name[position]);
					page.setText(Tedad[position]+" صفحه ");
					name.setTypeface(Main.font);	
				
					

			return row;
		}
	}

}

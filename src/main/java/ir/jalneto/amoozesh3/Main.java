/*
 * Main menu screen: it loads reader settings into static fields, sizes and animates six image
 * buttons that each open another screen, and requests a banner ad. The static font is read by the
 * list screens, so it is only set once this activity's onCreate has run. The continue button
 * resumes from the name, sea and page kept in the "user" preferences, and the back key asks for
 * confirmation before closing.
 */
package ir.jalneto.amoozesh3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.BannerType;

public class Main extends Activity implements AnimationListener{
	public static Typeface font;
	private ImageView cont,aboutButton,season,settingButton,fav,searchButton;
	/**
	 * Text size and line spacing from the "setting" preferences, kept static so other screens can
	 * read them; load() defaults them to 20 and 4.
	 */
	public static int size,space;
private final String banneradv = "YOUR_BANNER_PLACEMENT_ID";
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// An EXIT extra closes this screen, but finish() only schedules that, so the rest of
		// onCreate still runs.
		if (getIntent().getBooleanExtra("EXIT", false)) {
		        finish();
		    }
		
		getActionBar().hide();
		
		cont=(ImageView)findViewById(R.id.main_image_cont);
		aboutButton=(ImageView)findViewById(R.id.main_toz);
		season=(ImageView)findViewById(R.id.main_image_stroy);
		settingButton=(ImageView)findViewById(R.id.tansim);
		fav=(ImageView)findViewById(R.id.main_image_fav);
		searchButton=(ImageView)findViewById(R.id.jost);
				LayoutInflater inflater = getLayoutInflater();
				layout = inflater.inflate(R.layout.custom_toast,
				                               (ViewGroup) findViewById(R.id.custom_toast_layout_id));
				text = (TextView) layout.findViewById(R.id.text);
				toast = new Toast(getApplicationContext());
				
		load();
		
		
		   cont.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "user" preferences are read on every click rather than once, so a position
				// saved after this screen was created is still picked up.
				sp= getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
				if(sp.getString("name", "*")!="*"){
					Intent i=new Intent(Main.this, main_matn.class);
					i.putExtra("name", sp.getString("name", "*"));
					i.putExtra("sea", sp.getString("sea", "*"));
					// All three extras are passed as strings, including the stored int page, which
					// matches how the list screens pass name, sea and page to main_matn.
					i.putExtra("page", ""+sp.getInt("page", 0));
					
					startActivity(i);
					overridePendingTransition(R.anim.in, R.anim.out);
				}
				else{
			    text.setText("هیچ نقطه پایانی ذخیره نشده است");
				
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
					        toast.show();
				}
			}
		});
		   season.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Main.this, list_season.class);
				startActivity(i);
				overridePendingTransition(R.anim.in, R.anim.out);
			}
		});
		   settingButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Main.this, setting.class);
				startActivity(i);
				overridePendingTransition(R.anim.in, R.anim.out);
			}
		});
		   searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Main.this, serach.class);
				startActivity(i);
				overridePendingTransition(R.anim.in, R.anim.out);
			}
		});
		   aboutButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i=new Intent(Main.this, About.class);
					startActivity(i);
					overridePendingTransition(R.anim.in, R.anim.out);
				}
			});
		   fav.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i=new Intent(Main.this, list_fav.class);
					startActivity(i);
					overridePendingTransition(R.anim.in, R.anim.out);
				}
			});
		   setsize();
		   anim();
		   
		    final RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adbanneri);
		    // Only onAdLoaded is overridden, so the adbanneri container receives a view only when
		    // an ad actually arrives.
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
	/**
	 * Gives every menu button the same size: one eighth of the screen height and 80% of its width.
	 * On a 1080x1920 display, for example, that is 240 pixels high and 864 wide.
	 */
	private void setsize() {
		DisplayMetrics dm = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int h=dm.heightPixels;
		int w=dm.widthPixels;
		h=h/8;
		// Multiplying before dividing keeps the integer 20% precise: 1080*20/100 gives 216, while
		// dividing first (1080/100*20) would give 200.
		w=w-(w*20/100);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
		cont.setLayoutParams(params);
		season.setLayoutParams(params);
		settingButton.setLayoutParams(params);
		searchButton.setLayoutParams(params);
		fav.setLayoutParams(params);
		aboutButton.setLayoutParams(params);
	}
	/**
	 * Each button gets its own animation resource (anim1 to anim7, with no anim4), and all of them
	 * start together as the screen opens.
	 */
	private void anim() {

		Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.anim1);
		Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.anim2);
		Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.anim3);
		Animation anim5 = AnimationUtils.loadAnimation(this, R.anim.anim5);
		Animation anim6 = AnimationUtils.loadAnimation(this, R.anim.anim6);
		Animation anim7 = AnimationUtils.loadAnimation(this, R.anim.anim7);

		cont.startAnimation(anim1);
		season.startAnimation(anim2);
		settingButton.startAnimation(anim3);
		searchButton.startAnimation(anim5);
		fav.startAnimation(anim6);
		aboutButton.startAnimation(anim7);
	}
	/**
	 * This field is reused for two files: load() points it at "setting" and the continue click
	 * points it at "user", so it holds whichever one was opened last.
	 */
	private SharedPreferences sp;
	private void load() {
		sp= getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
		String h=sp.getString("font","Byekan");
		// The saved font name selects an asset file. With the default it loads font/Byekan.ttf, so
		// any saved name needs a matching .ttf under font/.
		font=Typeface.createFromAsset(getAssets(), "font/"+h+".ttf");
		size=sp.getInt("size", 20);
		space=sp.getInt("space", 4);
		mode=sp.getString("mode", "day");
		
	}
	

	
	TextView text;
	Toast toast;
	private View layout;
	Animation animZoomIn; 
	/**
	 * Static like font, size and space; load() sets it to the saved mode, or to "day" when none is
	 * saved.
	 */
	public static String mode;
	@Override
	public void onBackPressed() { 
			
	        backButtonHandler(); 
	        return; 
	    } 
	/**
	 * Builds a new dialog on every back press. Yes dismisses it and finishes the activity, no
	 * cancels it, and the third button opens this app's store page and then cancels.
	 */
	public void backButtonHandler() { 
		final Dialog dia = new Dialog(this, R.style.cust_dialog); 
		dia.setContentView(R.layout.alertkh); 
		dia.setTitle("آیا مایل به خروج هستید؟");
		dia.show(); 
		    // The buttons are looked up through the dialog rather than the activity, because they
		    // belong to the alertkh layout set as the dialog's content.
		    Button btno = (Button)dia.findViewById(R.id.btnoo); 
		    Button btyes = (Button)dia.findViewById(R.id.btyess); 
		    Button btanim = (Button)dia.findViewById(R.id.btanimm); 
		    
		    animZoomIn = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_in);
		    
		   
		   btyes.setOnClickListener(new OnClickListener() { 
		        
		         @Override
		        public void onClick(View v) { 
		        	dia.dismiss();
		        	finish();
		         
		        } 
		       }); 

		   btno.setOnClickListener(new OnClickListener() { 
		        
		         @Override
		        public void onClick(View v) { 
		        	dia.cancel(); } 
		       });
		btanim.setOnClickListener(new OnClickListener() { 
	        
	         @Override
	        public void onClick(View v) { 
	        	String appPackageName = getPackageName(); // package name of the app
	            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
	        	dia.cancel();
	        } 
	       });
	            // Only the store button is animated, and the zoom animation is reloaded into
	            // animZoomIn on each call.
	            btanim.startAnimation(animZoomIn);
	        
	    }
	

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}

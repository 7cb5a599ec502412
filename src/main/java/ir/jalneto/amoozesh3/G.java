/*
 * Configures the ad SDK with the app ID when the application starts, ahead of the activities' ad
 * requests.
 */
package ir.jalneto.amoozesh3;

import android.app.Application;

import com.adivery.sdk.Adivery;

public class G extends Application{
	 private static final String APID ="YOUR_ADIVERY_APP_ID";
	 @Override 
	    public void onCreate() {
	        super.onCreate(); 
	        Adivery.configure((Application) getApplicationContext(), APID);
	    }
}

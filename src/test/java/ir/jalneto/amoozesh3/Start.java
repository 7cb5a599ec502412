package ir.jalneto.amoozesh3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as the manifest declares it (application G, then the launcher
 * activity) and prints what the main screen shows. Not part of the test run:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** The manifest's launcher activity, started as Android starts it. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher activity.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** The activity that the given one started last, as Android would start it. */
	static Activity open(Activity from) throws Exception {
		// Takes the intent off Robolectric's queue. When nothing was started it is null, and start
		// throws NullPointerException.
		return start(shadowOf(from).getNextStartedActivity());
	}

	private static Activity start(Intent intent) throws Exception {
		// The intent must name its component; an implicit one gives null here.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs the activity through create, start, resume and becomes visible, so views
		// are laid out; buildActivity keeps the intent for getIntent().
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity main = launch();
		System.out.println(main.getApplication().getClass().getName() + " started " + main.getClass().getName());
		print(main.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// getResourceEntryName throws for NO_ID, so views without an id are labelled by hand.
		String id = view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
		String shows = "";
		if (view instanceof TextView)
			shows = " text \"" + ((TextView) view).getText() + "\"";
		if (view instanceof ImageView) {
			Drawable image = ((ImageView) view).getDrawable();
			shows = image == null ? " no image" : " image " + view.getResources()
					.getResourceEntryName(shadowOf(image).getCreatedFromResId());
		}
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + shows);
		// Each level of the view tree is indented two more spaces.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}

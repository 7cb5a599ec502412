/*
 * Checks the launch path: the launcher activity is Main running under application G, its six menu
 * buttons are sized from the screen, and the banner container holds one view. It also checks the
 * text that the ad SDK's exception gives for each error code.
 */
package ir.jalneto.amoozesh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adivery.sdk.AdiveryException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void launcherIsMainWithSixSizedButtonsAndABanner() throws Exception {
		Activity main = Start.launch();
		assertTrue(main instanceof Main);
		assertTrue(main.getApplication() instanceof G);
		// 1080x1920 pixels: one eighth of the height, 80% of the width.
		for (int id : new int[] { R.id.main_image_cont, R.id.main_toz, R.id.main_image_stroy,
				R.id.tansim, R.id.main_image_fav, R.id.jost }) {
			View button = main.findViewById(id);
			assertEquals(864, button.getWidth());
			assertEquals(240, button.getHeight());
		}
		// Once Main is set up, the banner container must hold exactly one child.
		assertEquals(1, ((ViewGroup) main.findViewById(R.id.adbanneri)).getChildCount());
	}

	@Test
	public void adiveryExceptionNamesEachReason() {
		assertEquals("Internal Error", AdiveryException.getReason(AdiveryException.ERROR_CODE_INTERNAL_ERROR));
		assertEquals("Invalid Request", AdiveryException.getReason(AdiveryException.ERROR_CODE_INVALID_REQUEST));
		assertEquals("Network Error", AdiveryException.getReason(AdiveryException.ERROR_CODE_NETWORK_ERROR));
		assertEquals("No Fill", AdiveryException.getReason(AdiveryException.ERROR_CODE_NO_FILL));
		// A code outside the named ones, here 4, falls back to the unknown-reason text.
		assertEquals("Unknown Reason", AdiveryException.getReason(4));
	}
}

/*
 * Robolectric tests of the dialog that Back opens on the recipe screens. Its buttons start view
 * intents for store pages, its exit button closes only the dialog, and cancelling it finishes the
 * screen. Its share button writes an image of the screen and offers it through a chooser. Each
 * test opens a recipe screen with RecipeScreenTest.open and reaches the dialog through pressBack.
 */
package com.syterel.recp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest
{
	/**
	 * Sends a full Back press, down then up, and idles the main looper so posted work runs. Back
	 * must open a dialog rather than finish the screen, and the dialog returned is the latest one
	 * shown.
	 */
	private static Dialog pressBack(Activity screen)
	{
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(screen.isFinishing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * Takes the next intent the screen started, so each call consumes one started activity; the
	 * expected address is appended to a fixed prefix.
	 */
	private static void assertOpens(Activity screen, String address)
	{
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/" + address, store.getDataString());
	}

	@Test
	public void backShowsTheDialogWhoseButtonsOpenTheStoreExitOrClose()
	{
		Ingradient screen = RecipeScreenTest.open(Ingradient.class, 14, 2);
		Dialog dialog = pressBack(screen);
		int[] buttons = { R.id.ad1, R.id.ad2, R.id.ad3, R.id.ad4, R.id.ad5, R.id.ratebtn };
		String[] addresses = { "details?id=com.syterel.woodcutter", "details?id=com.syterel.makeupme",
				"details?id=com.syterel.sai", "developer?id=Syterel", "details?id=com.syterel.tracker",
				"details?id=com.syterel.recp" };
		// Buttons and addresses are paired by index, and each click is checked before the next so
		// the started intents are consumed in order.
		for (int i = 0; i < buttons.length; i++) {
			dialog.findViewById(buttons[i]).performClick();
			assertOpens(screen, addresses[i]);
		}

		dialog.findViewById(R.id.exitbtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());

		// Unlike the exit button, cancelling finishes the screen once the looper has run.
		pressBack(screen).cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backOnTheMethodTabKeepsItOpenAndRateOpensThisApp()
	{
		Method screen = RecipeScreenTest.open(Method.class, 14, 2);
		pressBack(screen).findViewById(R.id.ratebtn).performClick();
		assertOpens(screen, "details?id=com.syterel.recp");
	}

	@Test
	public void shareSavesTheScreenAsAJpegAndOffersItThroughAChooser() throws IOException
	{
		Ingradient screen = RecipeScreenTest.open(Ingradient.class, 14, 2);
		pressBack(screen).findViewById(R.id.sharebtn).performClick();

		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpg", send.getType());
		// The saved file must sit in a fixed folder, be named by fourteen digits, and start with
		// the three bytes expected of a JPEG.
		File jpeg = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals("Woodcutter", jpeg.getParentFile().getName());
		assertTrue(jpeg.getName().matches("\\d{14}\\.jpg"));
		byte[] start = new byte[3];
		try (InputStream in = new FileInputStream(jpeg)) {
			assertEquals(3, in.read(start));
		}
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF }, start);
	}
}

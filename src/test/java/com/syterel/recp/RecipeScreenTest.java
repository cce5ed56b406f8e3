/*
 * Robolectric tests of the two recipe screens, Ingradient and Method, which read a category from
 * the "j" extra and a position from "t" and show a title, a picture and a raw text resource. open
 * is shared with the other screen tests. The final test walks every recipe in every category and
 * checks that both screens fill all three views. Categories out of range fall back to an "error"
 * text and a default picture.
 */
package com.syterel.recp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipeScreenTest
{
	/** The name arrays in the category order of SecondActivity.initi. */
	private static final int[] NAMES = { R.array.beverage, R.array.biryani, R.array.bfast,
			R.array.cakes, R.array.chutney, R.array.condiment, R.array.ffood, R.array.fingerfood,
			R.array.fusion, R.array.dosa, R.array.sweets, R.array.nveggravie, R.array.nvegsides,
			R.array.pickle, R.array.roti, R.array.salad, R.array.snacks, R.array.soup,
			R.array.veggravie, R.array.vegsides };

	/**
	 * Builds the screen through create, start and resume with the category and position extras
	 * that ThirdActivity passes on, and returns the running instance.
	 */
	static <T extends Activity> T open(Class<T> screen, int category, int position)
	{
		Intent intent = new Intent().putExtra("j", category).putExtra("t", position);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String title(Activity screen)
	{
		return ((TextView) screen.findViewById(R.id.textView2)).getText().toString();
	}

	private static String text(Activity screen)
	{
		return ((TextView) screen.findViewById(R.id.textView1)).getText().toString();
	}

	private static int picture(Activity screen)
	{
		// Reads the resource id the shown drawable was created from; the exhaustive test treats 0
		// as no picture.
		return shadowOf(((ImageView) screen.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	private static String raw(int id) throws IOException
	{
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Reads the whole raw resource as UTF-8 so it can be compared with the text view verbatim.
		try (InputStream in = res.openRawResource(id)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString("UTF-8");
		}
	}

	@Test
	public void ingradientShowsTheRecipesTitlePictureAndIngredients() throws IOException
	{
		Ingradient screen = open(Ingradient.class, 14, 2);
		assertEquals("Chapati", title(screen));
		assertEquals(R.drawable.chapati, picture(screen));
		assertEquals(raw(R.raw.chapati), text(screen));
	}

	@Test
	public void methodShowsTheRecipesTitlePictureAndSteps() throws IOException
	{
		Method screen = open(Method.class, 14, 6);
		assertEquals("Pizza", title(screen));
		assertEquals(R.drawable.pizza, picture(screen));
		assertEquals(raw(R.raw.pizzam), text(screen));
	}

	@Test
	public void aCategoryOutsideTheTwentyShowsErrorAndTheDefaultPicture()
	{
		Ingradient ingredients = open(Ingradient.class, 20, 0);
		assertEquals("error", text(ingredients));
		assertEquals(R.drawable.broccoliparatha, picture(ingredients));
		// Both ends of the range are checked: 20 is one past the last category and -1 is below the
		// first.
		Method method = open(Method.class, -1, 0);
		assertEquals("error", text(method));
		assertEquals(R.drawable.broccoliparatha, picture(method));
	}

	@Test
	public void everyRecipeShowsItsTitlePictureIngredientsAndASeparateMethod()
	{
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (int category = 0; category < NAMES.length; category++) {
			String[] names = res.getStringArray(NAMES[category]);
			for (int position = 0; position < names.length; position++) {
				String where = category + "/" + position;
				Ingradient ingredients = open(Ingradient.class, category, position);
				Method method = open(Method.class, category, position);
				for (Activity screen : new Activity[] { ingredients, method }) {
					assertEquals(where, names[position], title(screen));
					assertNotEquals(where, 0, picture(screen));
					// The text is trimmed first, so a file holding only whitespace fails.
					assertNotEquals(where, "", text(screen).trim());
					assertNotEquals(where, "error", text(screen));
				}
				// Ingredients and method must differ for the same recipe, which catches a screen
				// that loads the other one's raw file.
				assertNotEquals(where, text(ingredients), text(method));
			}
		}
	}
}

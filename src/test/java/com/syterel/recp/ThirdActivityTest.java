/*
 * Starts ThirdActivity with category 7 and position 33 and reads each tab's content intent through
 * Robolectric's TabHost shadow. The tabs tagged Ingradient and Method must launch those screens
 * with the values moved from "i" and "p" to "j" and "t".
 */
package com.syterel.recp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest
{
	@Test
	public void theTwoTabsStartIngradientAndMethodForTheSameRecipe()
	{
		Intent intent = new Intent().putExtra("i", 7).putExtra("p", 33);
		ThirdActivity activity = Robolectric.buildActivity(ThirdActivity.class, intent).setup().get();
		TabHost tabHost = activity.getTabHost();

		// Tabs are looked up by tag, so renaming a tag breaks this lookup.
		Intent ingredients = shadowOf(shadowOf(tabHost).getSpecByTag("Ingradient")).getContentAsIntent();
		assertEquals(Ingradient.class.getName(), ingredients.getComponent().getClassName());
		assertEquals(7, ingredients.getIntExtra("j", -1));
		assertEquals(33, ingredients.getIntExtra("t", -1));

		Intent method = shadowOf(shadowOf(tabHost).getSpecByTag("Method")).getContentAsIntent();
		assertEquals(Method.class.getName(), method.getComponent().getClassName());
		assertEquals(7, method.getIntExtra("j", -1));
		assertEquals(33, method.getIntExtra("t", -1));
	}
}

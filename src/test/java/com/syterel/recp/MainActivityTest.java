/*
 * Builds MainActivity through its full lifecycle and checks that the grid holds the twenty
 * categories in resource order. It then taps the cell at position 14 and checks that the started
 * intent targets SecondActivity with that same position as "i".
 */
package com.syterel.recp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void showsTheCategoriesAndATapOpensThatCategorysList()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		assertEquals(20, grid.getAdapter().getCount());
		assertEquals("Beverages", grid.getAdapter().getItem(0));
		assertEquals("Veg Sides", grid.getAdapter().getItem(19));

		TextView cell = (TextView) grid.getAdapter().getView(14, null, grid);
		assertEquals("Rotis & Breads", cell.getText().toString());
		// The id argument plays no part here; the position is what MainActivity forwards.
		grid.performItemClick(cell, 14, 14);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(14, started.getIntExtra("i", -1));
	}
}

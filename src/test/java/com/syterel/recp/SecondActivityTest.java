/*
 * Tests SecondActivity's recipe list for the category in extra "i". They check the row count, one
 * row's name and thumbnail, the intent a tap starts, and the adapter's SectionIndexer that fast
 * scroll reads. Category 14, with eight recipes, is the one the list tests use.
 */
package com.syterel.recp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest
{
	private static SecondActivity open(int category)
	{
		Intent intent = new Intent().putExtra("i", category);
		return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
	}

	@Test
	public void rowsShowTheCategorysRecipesAndATapOpensTheRecipe()
	{
		SecondActivity activity = open(14);
		IndexableListView list = (IndexableListView) activity.findViewById(R.id.list);
		assertEquals(8, list.getAdapter().getCount());

		View row = list.getChildAt(7);
		assertEquals("Tandoori Naan", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		ImageView thumbnail = (ImageView) row.findViewById(R.id.imageView1);
		assertEquals(R.drawable.naan, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

		// A tap forwards both the category and the tapped position to ThirdActivity, as "i" and
		// "p".
		list.performItemClick(row, 7, 7);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ThirdActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(14, started.getIntExtra("i", -1));
		assertEquals(7, started.getIntExtra("p", -1));
	}

	private static SectionIndexer rotiIndex()
	{
		return (SectionIndexer) ((IndexableListView) open(14).findViewById(R.id.list)).getAdapter();
	}

	@Test
	public void aLetterWithARecipeGivesItsFirstRow()
	{
		SectionIndexer index = rotiIndex();
		assertEquals(0, index.getPositionForSection(2));
		assertEquals(4, index.getPositionForSection(11));
	}

	@Test
	public void aLetterWithoutARecipeWalksBackToAnEarlierOneOrToTheFirstRow()
	{
		SectionIndexer index = rotiIndex();
		// With no recipe under a section, the indexer steps back to earlier sections: 13 lands on
		// row 5 and 26 on row 7, while section 1, with nothing before it, falls back to row 0.
		assertEquals(5, index.getPositionForSection(13));
		assertEquals(7, index.getPositionForSection(26));
		assertEquals(0, index.getPositionForSection(1));
	}

	@Test
	public void theHashSectionFindsTheFirstNameStartingWithADigit()
	{
		SecondActivity activity = open(14);
		// An adapter over three unsorted names isolates the digit case: section 0 matches "7 Cup
		// Burfi" at row 2, and section 26 steps back to "Kulfi" at row 1.
		SectionIndexer index = activity.new MyAdapter(activity, R.layout.row_item,
				new String[] { "Badam Halwa", "Kulfi", "7 Cup Burfi" });
		assertEquals(2, index.getPositionForSection(0));
		assertEquals(1, index.getPositionForSection(26));
	}
}

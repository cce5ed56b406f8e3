/*
 * Fills a grid with the category string array and, on a tap, hands the tapped cell's position to
 * SecondActivity so the next screen can pick the matching category.
 */
package com.syterel.recp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * Launcher: shows the categories, and a tap opens SecondActivity with the category index as "i".
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		GridView grid = (GridView) findViewById(R.id.gridView1);
		// Cells keep the resource array's order, so position 0 is its first entry and the position
		// doubles as the category index.
		grid.setAdapter(new ArrayAdapter<String>(this, R.layout.row_grid,
				getResources().getStringArray(R.array.category)));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent i1 = new Intent(MainActivity.this, SecondActivity.class);
				i1.putExtra("i", position);
				startActivity(i1);
			}
		});
	}
}

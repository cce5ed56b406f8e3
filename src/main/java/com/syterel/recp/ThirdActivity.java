/*
 * Shows one recipe as two tabs, ingredients and method. onCreate reads the category index "i" and
 * the row position "p", then passes them on as "j" and "t" to the Ingradient and Method activities
 * that fill the tabs. Each tab's indicator is a view inflated from its own layout.
 */
package com.syterel.recp;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

public class ThirdActivity extends TabActivity 
{
	int j=0,s=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.third_activity);
	    
	    Bundle extras = getIntent().getExtras(); 
        // Extras must be present; a missing key reads as 0.
        j = extras.getInt("i"); 
        s = extras.getInt("p"); 
	    // get tab host of activity
	    TabHost tabHost = getTabHost();

	    // creating tab spec for tab 1
	    TabHost.TabSpec ingradspec = tabHost.newTabSpec("Ingradient");
	    View tabview = createTabView(tabHost.getContext());
	    ingradspec.setIndicator(tabview);
	    Intent ingradIntent = new Intent(this, Ingradient.class);
        ingradIntent.putExtra("j", j);
        ingradIntent.putExtra("t", s);
	    ingradspec.setContent(ingradIntent);
	    
	    View tabview1 = createTabView1(tabHost.getContext());
	    TabHost.TabSpec methspec = tabHost.newTabSpec("Method");
	    methspec.setIndicator(tabview1);
	    Intent methIntent = new Intent(this, Method.class);
        methIntent.putExtra("j", j);
        methIntent.putExtra("t", s);
	    methspec.setContent(methIntent);
	    
	    // The order of addTab fixes the tab order, so the ingredient tab comes first and is shown
	    // at start.
	    tabHost.addTab(ingradspec); 
	    tabHost.addTab(methspec);
	}
	
	/**
	 * Inflates the first tab's indicator without a parent; createTabView1 does the same with
	 * tabs_bg1.
	 */
	private static View createTabView(final Context context)
	{
     	       
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
        
        return view;
    }
	
	private static View createTabView1(final Context context)
	{
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg1, null);
        return view;
    }
}

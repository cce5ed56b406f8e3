/*
 * Shows one recipe category as a fast-scrollable list and opens a recipe's detail screen when a
 * row is tapped. onCreate reads the category index from the "i" extra into j, loads twenty pairs
 * of name and image-name string arrays from resources, and initi gives the list an adapter over
 * the name array that matches j. When each row is drawn, the adapter's getView stores the row's
 * position in kk and calls initi2, which uses j and kk to set the row label and build a drawable
 * name in uri. The fields recpname, imageThumbnail, kk and uri carry this state between getView
 * and initi2, so they only hold one row's values at a time. Ad calls on a StartAppAd object follow
 * the activity lifecycle and the back key.
 */
package com.syterel.recp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

public class SecondActivity extends Activity
{
	/**
	 * Ad object bound to this activity; the back, resume and pause handlers forward to it, and a
	 * row tap shows an ad and then loads another.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	public Context context = this;
	TextView recpname,content;
	ImageView imageThumbnail;
	/**
	 * Category index from the launching intent; 0 to 19 select one of the array pairs below, and
	 * the value is passed on unchanged to ThirdActivity.
	 */
	int j = 0;
	/**
	 * Row position that getView sets just before initi2 uses it to index both the name array and
	 * the image array.
	 */
	int kk;
	/**
	 * In each pair, entry n of the image array names the drawable for entry n of the name array,
	 * so both arrays need the same length and order.
	 */
	String []beverage,beverageImg;
	String []biryani,biryaniImg;
	String []bfast,bfastImg;
	String []cakes,cakesImg;
	String []chutney,chutneyImg;
	String []condiment,condimentImg;
	String []ffood,ffoodImg;
	String []fingerfood,ffimg;
	String []fusion,fusionImg;
	String []dosa,dosaImg;
	String []sweets,sweetsImg;
	String []nveggravie,nveggravieImg;
	String []nvegsides,nvegsidesImg;
	String []pickle,pickleImg;
	String []roti,rotiImg;
	String []salad,saladImg;
	String []snacks,snacksImg;
	String []soup,soupImg;
	String []veggravie,veggravieImg;
	String []vegsides,vegsidesImg;
	IndexableListView mylist;
	RelativeLayout back;
	/**
	 * Drawable name in "drawable/<name>" form, built by initi2 and resolved by getView.
	 */
	String uri;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this call comes
		// ahead of the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		setContentView(R.layout.second_activity);
		StartAppAd.showSlider(this); 
		// getExtras() is used without a null check, so the starting intent must carry extras; a
		// missing "i" key reads as 0, the first category.
		j = getIntent().getExtras().getInt("i");
		mylist = (IndexableListView) findViewById(R.id.list);
		// All twenty pairs are loaded here because initi and initi2 pick from them by j, so these
		// assignments must run before initi().
		beverage=getResources().getStringArray(R.array.beverage);
		beverageImg=getResources().getStringArray(R.array.beverageImg);
		biryani=getResources().getStringArray(R.array.biryani);
		biryaniImg=getResources().getStringArray(R.array.biryaniImg);
		bfast=getResources().getStringArray(R.array.bfast);
		bfastImg=getResources().getStringArray(R.array.bfastImg);
		cakes=getResources().getStringArray(R.array.cakes);
		cakesImg=getResources().getStringArray(R.array.cakesImg);
		chutney=getResources().getStringArray(R.array.chutney);
		chutneyImg=getResources().getStringArray(R.array.chutneyImg);
		condiment=getResources().getStringArray(R.array.condiment);
		condimentImg=getResources().getStringArray(R.array.condimentImg);
		ffood=getResources().getStringArray(R.array.ffood);
		ffoodImg=getResources().getStringArray(R.array.ffoodImg);
		fingerfood=getResources().getStringArray(R.array.fingerfood);
		ffimg=getResources().getStringArray(R.array.ffimg);
		fusion=getResources().getStringArray(R.array.fusion);
		fusionImg=getResources().getStringArray(R.array.fusionImg);
		dosa=getResources().getStringArray(R.array.dosa);
		dosaImg=getResources().getStringArray(R.array.dosaImg);
		sweets=getResources().getStringArray(R.array.sweets);
		sweetsImg=getResources().getStringArray(R.array.sweetsImg);
		nveggravie=getResources().getStringArray(R.array.nveggravie);
		nveggravieImg=getResources().getStringArray(R.array.nveggravieImg);
		nvegsides=getResources().getStringArray(R.array.nvegsides);
		nvegsidesImg=getResources().getStringArray(R.array.nvegsidesImg);
		pickle=getResources().getStringArray(R.array.pickle);
		pickleImg=getResources().getStringArray(R.array.pickleImg);
		roti=getResources().getStringArray(R.array.roti);
		rotiImg=getResources().getStringArray(R.array.rotiImg);
		salad=getResources().getStringArray(R.array.salad);
		saladImg=getResources().getStringArray(R.array.saladImg);
		snacks=getResources().getStringArray(R.array.snacks);
		snacksImg=getResources().getStringArray(R.array.snacksImg);
		soup=getResources().getStringArray(R.array.soup);
		soupImg=getResources().getStringArray(R.array.soupImg);
		veggravie=getResources().getStringArray(R.array.veggravie);
		veggravieImg=getResources().getStringArray(R.array.veggravieImg);
		vegsides=getResources().getStringArray(R.array.vegsides);
		vegsidesImg=getResources().getStringArray(R.array.vegsidesImg);
		back = (RelativeLayout)findViewById(R.id.secndll);
		// Must run after the arrays are loaded; called earlier, it would hand a null array to the
		// adapter.
		initi();
		
		mylist.setFastScrollEnabled(true);

		// The position is the row index in the shown array, so the pair (j, position) identifies
		// one recipe; for example, tapping the third soup row sends i=17 and p=2.
		mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
					// Shows the current ad first, then loads the next one so an ad is ready for
					// the next tap.
					startAppAd.showAd();
					startAppAd.loadAd();
					Intent i1 = new Intent(getApplicationContext(),ThirdActivity.class);
					i1.putExtra("i",j);
					i1.putExtra("p",position);
					startActivity(i1);
			}
		});
	}

	/**
	 * Sets the list adapter to the name array for category j. A value outside 0 to 19 matches no
	 * branch and leaves the list without an adapter. The adapter holds only names; getView finds
	 * the images in the parallel arrays.
	 */
	void initi() 
	{ 			
			if(j==0)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, beverage));
			if(j==1)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, biryani));
			if(j==2)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, bfast));
			if(j==3)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, cakes));
			if(j==4)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, chutney));
			if(j==5)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, condiment));
			if(j==6)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, ffood));
			if(j==7)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, fingerfood));
			if(j==8)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, fusion));
			if(j==9)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, dosa));
			if(j==10)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, sweets));
			if(j==11)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, nveggravie));
			if(j==12)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, nvegsides));
			if(j==13)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, pickle));
			if(j==14)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, roti));
			if(j==15)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, salad));
			if(j==16)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, snacks));
			if(j==17)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, soup));
			if(j==18)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, veggravie));
			if(j==19)
				mylist.setAdapter(new MyAdapter(this,R.layout.row_item, vegsides));
	}
	/**
	 * Puts the name at index kk of category j into recpname and sets uri to "drawable/" plus the
	 * matching image entry. For example, j=17 and kk=2 use soup[2] and "drawable/"+soupImg[2].
	 * recpname and kk must be set first, which getView does; for a j outside 0 to 19, nothing is
	 * changed.
	 */
	void initi2() 
	{			
			if(j==0)
			{
				recpname.setText(beverage[kk]);
				uri = "drawable/"+beverageImg[kk];
			}
			if(j==1)
			{
				recpname.setText(biryani[kk]);
				uri = "drawable/"+biryaniImg[kk];
			}
			if(j==2)
			{
				recpname.setText(bfast[kk]);
				uri = "drawable/"+bfastImg[kk];
			}
			if(j==3)
			{
				recpname.setText(cakes[kk]);
				uri = "drawable/"+cakesImg[kk];
			}
			if(j==4)
			{
				recpname.setText(chutney[kk]);
				uri = "drawable/"+chutneyImg[kk];
			}
			if(j==5)
			{
				recpname.setText(condiment[kk]);
				uri = "drawable/"+condimentImg[kk];
			}
			if(j==6)
			{	
				recpname.setText(ffood[kk]);
				uri = "drawable/"+ffoodImg[kk];
			}
			if(j==7)
			{
				recpname.setText(fingerfood[kk]);
				uri = "drawable/"+ffimg[kk];
			}
			if(j==8)
			{
				recpname.setText(fusion[kk]);
				uri = "drawable/"+fusionImg[kk];
			}
			if(j==9)
			{				
				recpname.setText(dosa[kk]);
				uri = "drawable/"+dosaImg[kk];
			}
			if(j==10)
			{
				recpname.setText(sweets[kk]);
				uri = "drawable/"+sweetsImg[kk];
			}
			if(j==11)
			{
				recpname.setText(nveggravie[kk]);
				uri = "drawable/"+nveggravieImg[kk];
			}
			if(j==12)
			{			
				recpname.setText(nvegsides[kk]);
				uri = "drawable/"+nvegsidesImg[kk];
			}
			if(j==13)
			{			
				recpname.setText(pickle[kk]);
				uri = "drawable/"+pickleImg[kk];
			}
			if(j==14)
			{
				recpname.setText(roti[kk]);
				uri = "drawable/"+rotiImg[kk];
			}
			if(j==15)
			{
				recpname.setText(salad[kk]);
				uri = "drawable/"+saladImg[kk];
			}
			if(j==16)
			{
				recpname.setText(snacks[kk]);
				uri = "drawable/"+snacksImg[kk];
			}
			if(j==17)
			{				
				recpname.setText(soup[kk]);
				uri = "drawable/"+soupImg[kk];
			}
			if(j==18)
			{				
				recpname.setText(veggravie[kk]);
				uri = "drawable/"+veggravieImg[kk];
			}
			if(j==19)
			{				
				recpname.setText(vegsides[kk]);
				uri = "drawable/"+vegsidesImg[kk];
			}	
	}
	
	/**
	 * Array adapter over one category's names that also reports alphabet sections, which the
	 * fast-scroll list uses.
	 */
	public class MyAdapter extends ArrayAdapter<String> implements SectionIndexer 
	{
		/**
		 * Section labels in order: index 0 is "#" for names that start with a digit, and indexes 1
		 * to 26 are the letters.
		 */
		private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

		public MyAdapter(Context context, int textViewResourceId, String[] objects)
		{
			super(context, textViewResourceId, objects);

		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// Reuses a recycled row when the list supplies one and inflates row_item only when
			// convertView is null.
			View row = convertView;
			if (row == null)
				row = getLayoutInflater().inflate(R.layout.row_item, parent, false);
			// The row's views and position go into activity fields, not locals, because initi2
			// reads them from there.
			recpname = (TextView) row.findViewById(R.id.textView1);
			imageThumbnail = (ImageView) row.findViewById(R.id.imageView1);
			kk = position;
			initi2();
			// The "drawable/" prefix in uri supplies the resource type, which is why the type
			// argument can be null; the app's own package is searched.
			int imageResource = context.getResources().getIdentifier(uri, null,context.getPackageName());
			Drawable image = context.getResources().getDrawable(imageResource);
			imageThumbnail.setImageDrawable(image);				
			return (row);
		}

			@Override
			public Object[] getSections() {
				// Makes one single-character label for each character of mSections, giving 27
				// labels from "#" to "Z".
				String[] sections = new String[mSections.length()];
				for (int i = 0; i < mSections.length(); i++)
					sections[i] = String.valueOf(mSections.charAt(i));
				return sections;
			}

			@Override
			public int getPositionForSection(int section) {
				// walk back from the requested section to the nearest one that has an item; section 0 ("#") matches digits
				for (int i = section; i >= 0; i--) {
					// The loop variable j here hides the activity's category field j. For each
					// section, items are scanned from the top and the first one whose first
					// character matches under StringMatcher.match is returned. For example, asking
					// for "C" when no name starts with C falls back to "B", then "A", then "#".
					for (int j = 0; j < getCount(); j++) {
						// Section 0 tests the first character against each digit from 0 to 9
						// rather than against "#".
						if (i == 0) {
							for (int k = 0; k <= 9; k++) {
								if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)), String.valueOf(k)))
									return j;
							}
						} else {
							if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)), String.valueOf(mSections.charAt(i))))
								return j;
						}
					}
				}
				// Reached only when no item matches any section from the requested one down to
				// "#", so the scroll goes to the top.
				return 0;
			}

			@Override
			public int getSectionForPosition(int arg0) {	
				return 0;
			}
	}
	
	@Override
	public void onBackPressed()
	{
        // Lets the ad object handle the back press before the activity handles it.
        startAppAd.onBackPressed();
        super.onBackPressed();
	}
	@Override
	public void onResume()
	{
       super.onResume();
       // Each lifecycle call is forwarded to the ad object after the superclass call.
       startAppAd.onResume();
    }
	@Override
	public void onPause()
	{
       super.onPause();
       startAppAd.onPause();
    }
}

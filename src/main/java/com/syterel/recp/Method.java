/*
 * Shows one recipe screen. The launching intent's int extras pick a category and an item. init1
 * opens the matching raw text resource and sets the title and image name, and onCreate then loads
 * the image and recipe text into the layout. Twenty tables of raw resource ids sit beside name and
 * image-name string arrays read from resources, all indexed by the same item number. Pressing back
 * opens a dialog with link, rate, share and exit buttons, and cancelling that dialog finishes the
 * activity. Sharing draws part of the screen into a bitmap, writes it as a JPEG into a folder on
 * external storage and offers it through a chooser.
 */
package com.syterel.recp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * State passes between methods through fields: init1 fills in and uri for onCreate, and the share
 * handler fills bmp, which saveandforward reads before it sets filename.
 */
public class Method extends Activity {

	public Context context=this;
	ImageView iv;
	TextView tv,tv1;
	Typeface type;
	/**
	 * Stream opened by init1, then read and closed by onCreate; it stays null when k matches no
	 * category.
	 */
	InputStream in;
	/**
	 * Default image name, kept when k matches no category; otherwise init1 replaces it with
	 * drawable/ plus the item's image name. The type/name form lets getIdentifier resolve it with
	 * a null type.
	 */
	String uri="drawable/broccoliparatha";
	private ProgressDialog m_ProgressDialog = null;
	Dialog dialog;
	ImageButton ad1,ad2,ad3,ad4,ad5;
	ImageButton shared,rated,exitd;
	private File currentDir;
	private Runnable viewOrders;
	Bitmap bmp;
	/**
	 * Resolved once when the class loads; onCreate creates this folder, and saveandforward and the
	 * share handler both build the JPEG path from it.
	 */
	private static File APP_FILE_PATH = new File(Environment.getExternalStorageDirectory().getPath()+"/Woodcutter/");
	/**
	 * Timestamp name set by saveandforward and read right afterwards by the share handler to
	 * rebuild the same path.
	 */
	String filename;
	
	/**
	 * Name and image-name arrays come in pairs, one pair per category; index p in a pair must
	 * match index p in that category's raw-id table below.
	 */
	String[]beverage;
	String[]beverageImg;
	String[] biryani;
	String[] biryaniImg;
	String[] bfast;
	String[] bfastImg;
	String[] cakes;
	String[] cakesImg;
	String[] chutney;
	String[] chutneyImg;
	String[] condiment;
	String[] condimentImg;
	String[] ffood;
	String[] ffoodImg;
	String[] fingerfood;
	String[] ffimg;
	String[] fusion;
	String[] fusionImg;
	String[] dosa;
	String[] dosaImg;
	String[] sweets;
	String[] sweetsImg;
	String[] nveggravie;
	String[] nveggravieImg;
	String[] nvegsides;
	String[] nvegsidesImg;
	String[] pickle;
	String[] pickleImg;
	String[] roti;
	String[] rotiImg;
	String[] salad;
	String[] saladImg;
	String[] snacks;
	String[] snacksImg;
	String[] soup;
	String[] soupImg;
	String[] veggravie;
	String[] veggravieImg;
	String[] vegsides;
	String[] vegsidesImg;
	
	/**
	 * k is the category number, 0 to 19, and p is the item index; both come from the intent in
	 * onCreate.
	 */
	int k=0,p=0;
	
	/**
	 * Raw recipe text ids for category 0, ten entries, so p must be 0 to 9 here. Each of the
	 * twenty tables below is ordered to line up with its name and image arrays.
	 */
	int[]beveragetext={
			R.raw.agua_frescam,
			R.raw.apple_ciderm,
			R.raw.avocado_milkshakem,
			R.raw.cherry_lassim,
			R.raw.chocolate_grape_shakem,
			R.raw.faloodam,
			R.raw.karupatti_kaapim,
			R.raw.mango_smoothiem,
			R.raw.strawberry_smoothiem,
			R.raw.sweet_lassim
	};
	
	int[]biryanitext={
			R.raw.chicken_biryanim,
			R.raw.cooked_meat_biryanim,
			R.raw.dill_ricem,
			R.raw.egg_biryanim,
			R.raw.jeera_ricem,
			R.raw.kashmiri_pulavm,
			R.raw.peas_ricem,
			R.raw.shrimp_biryanim,
			R.raw.vegetable_biryanim,
			R.raw.zafrani_pulavm
	};
	
	int[]breakfasttext={
		R.raw.alu_paratham,
		R.raw.ari_pathirim,
		R.raw.egg_noodlesm,
		R.raw.gobhi_paratham,
		R.raw.masala_dosam,
		R.raw.noodlesm,
		R.raw.phulkam,
		R.raw.poorim	
	};
	
	int[]caketext={
		R.raw.banana_cakem,
		R.raw.banana_muffinm,	
		R.raw.chocolate_cakem,
		R.raw.chocolate_chip_cookiesm,
		R.raw.coconut_cakem,
		R.raw.eggless_peach_cakem,
		R.raw.ragi_nankhatai_biscuitm,
		R.raw.red_velvet_cakem,
		R.raw.sugar_cookiesm,
		R.raw.white_cakem
	};
	
	int[]chutenytext={
			R.raw.avocado_chutneym,
			R.raw.celery_chutneym,
			R.raw.coconut_milk_chutneym,
			R.raw.cranberry_chutneym,
			R.raw.eggplant_chutneym,
			R.raw.green_chutneym,
			R.raw.mint_chutneym,
			R.raw.peanut_chutneym,
			R.raw.red_chutneym,
			R.raw.tamarind_date_chutneym,
			R.raw.zucchini_chutneym
	};
	
	int[]condimenttext={
		R.raw.amrakhandm,
		R.raw.chimangom,
		R.raw.cranberry_jamm,
		R.raw.pineapple_jamm,
		R.raw.schezwan_saucem,
		R.raw.shrikhandm
	};
	
	int[]fastfoodtext={
			R.raw.banana_sandwichm,
			R.raw.bhelpurim,
			R.raw.bread_chaatm,
			R.raw.hakka_noodlesm,
			R.raw.indianstyle_pastam,
			R.raw.samosa_chaatm
	};
	
	/**
	 * Category 7 has the longest table, 35 entries, so p can run from 0 to 34 here; the shortest
	 * tables, condiments and fast food, have 6 each.
	 */
	int[]fftext={
		R.raw.badam_pakoram,
		R.raw.bajjim,
		R.raw.black_bean_pattiesm,
		R.raw.bread_pakodam,
		R.raw.broccoli_bajjim,
		R.raw.chicken_tikka_kebabm,
		R.raw.corn_rollsm,
		R.raw.corn_stuffed_pocketsm,
		R.raw.corn_vadaim,
		R.raw.crab_cakem,
		R.raw.curd_idlim,
		R.raw.dahi_ballem,
		R.raw.fish_cutletsm,
		R.raw.fried_idlim,
		R.raw.gobhi65m,
		R.raw.kappa_vevichathum,
		R.raw.khaman_dhoklam,
		R.raw.khandvim,
		R.raw.kothimbir_wadim,
		R.raw.masala_vadam,
		R.raw.medhu_vadaim,
		R.raw.momom,
		R.raw.mushroom_cutletm,
		R.raw.onion_ringsm,
		R.raw.onion_vadaim,
		R.raw.ragi_vadaim,
		R.raw.red_chori_vadaim,
		R.raw.sabudhana_vadam,
		R.raw.samosam,
		R.raw.sheekh_kebabm,
		R.raw.shrimp_pakorasm,
		R.raw.unniappamm,
		R.raw.vegetable_cutletsm,
		R.raw.wonton_soupm,
		R.raw.yam_patticem
	};
	
	int[]fusiontext={
			R.raw.beans_withdumplingsm,
			R.raw.breaded_fried_chickenm,
			R.raw.cheesy_italian_style_baked_chickenm,
			R.raw.chicken_and_bean_burritom,
			R.raw.chicken_pot_piem,
			R.raw.chimichangam,
			R.raw.kheema_pastam,
			R.raw.pancakem,
			R.raw.sweet_potato_waffles_and_pancakesm,
			R.raw.tuna_pastam
	};
	
	int[]idlidosatext={
			R.raw.appamm,
			R.raw.banana_dosaim,
			R.raw.chilli_egg_idlim,
			R.raw.dal_dosam,
			R.raw.dosam,
			R.raw.idlim,
			R.raw.masaladosam,
			R.raw.onion_uthappamm,
			R.raw.ragi_idli_and_dosam,
			R.raw.rava_dosaim,
			R.raw.rava_idlim,
			R.raw.variety_dosam
	};
	
	int[]sweetstext={
		R.raw.badam_halwam,
		R.raw.carrot_halwam,
		R.raw.jalebim,
		R.raw.khoyam,
		R.raw.kulfim,
		R.raw.laddum,
		R.raw.phedam,
		R.raw.phirnim,
		R.raw.rasgullam,
		R.raw.rava_kesarim,
		R.raw.shahi_tukdam
	};
	
	int[]nonveggravietext={
			R.raw.butter_chickenm,
			R.raw.chicken_roast_masalam,
			R.raw.chicken_tikka_masalam,
			R.raw.egg_currym,
			R.raw.fish_currym,
			R.raw.kozhi_kulambum,
			R.raw.palak_chickenm,
			R.raw.pepper_chicken_chettinadm,
			R.raw.spice_fish_currym,
			R.raw.turkey_kurmam
	};
	
	int[]nonvegsidestext={
		R.raw.chicken_bartham,
		R.raw.chicken_frym,
		R.raw.chicken_lollypopm,
		R.raw.chicken_sukkam,
		R.raw.chicken_tawam,
		R.raw.chilli_chickenm,
		R.raw.lemon_pepper_chickenm,
		R.raw.nutty_chickenm,
		R.raw.scallion_chickenm,
		R.raw.turkey_rollm
	};
	
	int[]pickelstext={
		R.raw.bitter_gourd_picklem,
		R.raw.cauliflower_picklem,
		R.raw.cranberry_picklem,
		R.raw.gooseberry_picklem,
		R.raw.orange_peel_pachadim,
		R.raw.puli_lnghim,
		R.raw.sweet_lime_picklem,
		R.raw.tomato_picklem,
		R.raw.vadu_mangaim,
		R.raw.wild_lemon_picklem
	};
	
	int[]rotitext={
			R.raw.bhakrim,
			R.raw.broccoli_paratham,
			R.raw.chapatim,
			R.raw.daal_paratham,
			R.raw.kheema_paratham,
			R.raw.lachha_paratham,
			R.raw.pizzam,
			R.raw.tandoori_naanm	
	};
	
	int[]saladstext={
		R.raw.asparagus_broccoli_stir_frym,
		R.raw.avocado_saladm,
		R.raw.channa_chaatm,
		R.raw.cranberry_chiffon_saladm,
		R.raw.fresh_fig_saladm,
		R.raw.sabz_chanam,
		R.raw.sprouts_saladm,
		R.raw.sundalm,
		R.raw.tofu_stirfrym,
		R.raw.yellow_squash_raitam
	};
	
	int[]snackstext={
		R.raw.avalose_podim,
		R.raw.boondhim,
		R.raw.chivdam,
		R.raw.masala_biscuitm,
		R.raw.mullu_murukkum,
		R.raw.papdim,
		R.raw.peanut_chikkim,
		R.raw.raginankhatai_biscuitm,
		R.raw.sevm,
		R.raw.sugarcookiesm
	};
	
	int[]soupstext={
		R.raw.capsicum_soupm,
		R.raw.chicken_manchow_soupm,
		R.raw.chilim,
		R.raw.cream_of_mushroom_soupm,
		R.raw.kozhi_rasamm,
		R.raw.lentil_soupm,
		R.raw.oats_soupm,
		R.raw.payaru_kanghim,
		R.raw.potato_stewm,
		R.raw.wontonsoupm	
	};
	
	int[]veggravietext={
		R.raw.channa_masalam,
		R.raw.dal_makhanim,
		R.raw.lima_beans_currym,
		R.raw.malai_koftam,
		R.raw.methi_matar_malaim,
		R.raw.mustard_greens_currym,
		R.raw.parippu_currym,
		R.raw.paruppu_urundai_kulambum,
		R.raw.sambharm,
		R.raw.shahi_paneerm,
		R.raw.vada_currym
	};
	
	int[]vegsidestext={
		R.raw.broccoli_poriyalm,
		R.raw.carrot_poriyalm,
		R.raw.cauliflower_potato_masalam,
		R.raw.chilli_paneerm,
		R.raw.eggplant_frym,
		R.raw.gobi_manchurianm,
		R.raw.poriyalm,
		R.raw.stuffed_capsicumm,
		R.raw.turnip_with_turnip_greens_poriyalm,
		R.raw.veg_frym
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ingradient_activity);
		
		iv=(ImageView)findViewById(R.id.imageView1);
		ScrollView sv=(ScrollView)findViewById(R.id.scrollView1);
		tv=(TextView)findViewById(R.id.textView1);
		tv1=(TextView)findViewById(R.id.textView2);
		// Font loaded from the app's assets and applied only to the title view.
		type=Typeface.createFromAsset(getAssets(), "win.ttf");
		tv1.setTypeface(type);
		
		currentDir = new File("/sdcard/Woodcutter/");
		
		viewOrders = new Runnable(){
			public void run() {
				
			}
		};
		// Creates the folder on external storage so later JPEG writes have a place to go; a folder
		// that already exists is left as it is.
		APP_FILE_PATH.mkdirs();
		
	    // All forty string arrays must be loaded before init1, which indexes into them.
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
	    
		// The starting intent must carry int extras j and t; getInt returns 0 for a missing key,
		// so a bundle without them shows category 0, item 0.
		Bundle extras = getIntent().getExtras();
		k = extras.getInt("j");
		p = extras.getInt("t");
		// init1 sets the title, in and uri. It runs outside the try below, so a p past the end of
		// the chosen arrays throws from here.
		init1();
        // getIdentifier maps a type/name string to an id and returns 0 when no such drawable
        // exists. The name from the string array must match an existing drawable, because this
        // lookup is outside the try.
        int imageResource = context.getResources().getIdentifier(uri, null, context.getPackageName());
        Drawable image = context.getResources().getDrawable(imageResource);
        iv.setImageDrawable(image);
        
		try{
			
			// available() on a raw resource stream gives the bytes left, so one buffer of that
			// size holds the file, and new String(b) decodes it with the platform default charset.
			// When no category matched, in is null and the NullPointerException lands in the
			// catch, which shows error.
			byte b[] = new byte[in.available()];
			in.read(b);
			tv.setText(new String(b));
													
		}catch (Exception e) {

			tv.setText("error");
		}finally {
			// Closing here covers both the success path and the error path.
			try { if (in != null) in.close(); } catch (Exception e) {}
		}
	}
	
	// k selects the recipe category, p the recipe within it
	void init1()
	{
		// Twenty separate checks, one per category number, and at most one matches. For example, k
		// 7 with p 2 opens fftext[2], sets the title to fingerfood[2] and sets uri to drawable/
		// plus ffimg[2]. For a k outside 0 to 19 nothing changes, so in stays null and uri keeps
		// its default.
		if(k==0)
		{
			Resources res = getResources();
			in = res.openRawResource(beveragetext[p]);
			tv1.setText(beverage[p]);
			uri="drawable/"+beverageImg[p];
		}
		
		if(k==1)
		{
			Resources res = getResources();
			in = res.openRawResource(biryanitext[p]);
			tv1.setText(biryani[p]);
			uri="drawable/"+biryaniImg[p];
		}
		
		if(k==2)
		{
			Resources res = getResources();
			in = res.openRawResource(breakfasttext[p]);
			tv1.setText(bfast[p]);
			uri="drawable/"+bfastImg[p];
		}
		
		if(k==3)
		{
			Resources res = getResources();
			in = res.openRawResource(caketext[p]);
			tv1.setText(cakes[p]);
			uri="drawable/"+cakesImg[p];
		}
		
		if(k==4)
		{
			Resources res = getResources();
			in = res.openRawResource(chutenytext[p]);
			tv1.setText(chutney[p]);
			uri="drawable/"+chutneyImg[p];
		}
		
		if(k==5)
		{
			Resources res = getResources();
			in = res.openRawResource(condimenttext[p]);
			tv1.setText(condiment[p]);
			uri="drawable/"+condimentImg[p];
		}
		
		if(k==6)
		{
			Resources res = getResources();
			in = res.openRawResource(fastfoodtext[p]);
			tv1.setText(ffood[p]);
			uri="drawable/"+ffoodImg[p];
		}
		
		if(k==7)
		{
			Resources res = getResources();
			in = res.openRawResource(fftext[p]);
			tv1.setText(fingerfood[p]);
			uri="drawable/"+ffimg[p];
		}
		
		if(k==8)
		{
			Resources res = getResources();
			in = res.openRawResource(fusiontext[p]);
			tv1.setText(fusion[p]);
			uri="drawable/"+fusionImg[p];
		}
		
		if(k==9)
		{
			Resources res = getResources();
			in = res.openRawResource(idlidosatext[p]);
			tv1.setText(dosa[p]);
			uri="drawable/"+dosaImg[p];
		}
		
		if(k==10)
		{
			Resources res = getResources();
			in = res.openRawResource(sweetstext[p]);
			tv1.setText(sweets[p]);
			uri="drawable/"+sweetsImg[p];
		}
		
		if(k==11)
		{
			Resources res = getResources();
			in = res.openRawResource(nonveggravietext[p]);
			tv1.setText(nveggravie[p]);
			uri="drawable/"+nveggravieImg[p];
		}
		
		if(k==12)
		{
			Resources res = getResources();
			in = res.openRawResource(nonvegsidestext[p]);
			tv1.setText(nvegsides[p]);
			uri="drawable/"+nvegsidesImg[p];
		}
		
		if(k==13)
		{
			Resources res = getResources();
			in = res.openRawResource(pickelstext[p]);
			tv1.setText(pickle[p]);
			uri="drawable/"+pickleImg[p];
		}
		
		if(k==14)
		{
			Resources res = getResources();
			in = res.openRawResource(rotitext[p]);
			tv1.setText(roti[p]);
			uri="drawable/"+rotiImg[p];
		}
		
		if(k==15)
		{
			Resources res = getResources();
			in = res.openRawResource(saladstext[p]);
			tv1.setText(salad[p]);
			uri="drawable/"+saladImg[p];
		}
		
		if(k==16)
		{
			Resources res = getResources();
			in = res.openRawResource(snackstext[p]);
			tv1.setText(snacks[p]);
			uri="drawable/"+snacksImg[p];
		}
		
		if(k==17)
		{
			Resources res = getResources();
			in = res.openRawResource(soupstext[p]);
			tv1.setText(soup[p]);
			uri="drawable/"+soupImg[p];
		}
		
		if(k==18)
		{
			Resources res = getResources();
			in = res.openRawResource(veggravietext[p]);
			tv1.setText(veggravie[p]);
			uri="drawable/"+veggravieImg[p];
		}
		
		if(k==19)
		{
			Resources res = getResources();
			in = res.openRawResource(vegsidestext[p]);
			tv1.setText(vegsides[p]);
			uri="drawable/"+vegsidesImg[p];
		}
	}

	/**
	 * Builds a fresh dialog on each call and wires its buttons; onKeyDown calls it just before
	 * show.
	 */
	public void dialogFunction() {
		dialog = new Dialog(this,R.style.PauseDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window background is transparent, so only the layout's own drawing shows around the
		// dialog content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_activity);
		// moreapp looks the buttons up inside the dialog, so it must follow setContentView, and
		// every setOnClickListener below needs those fields set.
		moreapp();

		// Cancelling, for example by pressing back while the dialog is up, closes the whole
		// screen. The exit button below only dismisses the dialog, which does not fire this
		// listener.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				Method.this.finish();
			}
		});

		// Each of the five link buttons opens its fixed web address with ACTION_VIEW, and the
		// system picks the app that handles it.
		ad1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent rate = new Intent(
						Intent.ACTION_VIEW,
						Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.woodcutter"));
				startActivity(rate);
			}
		});

		ad2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=com.example.makeupme"));
				startActivity(rate);
			}
		});

		ad3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=com.example.sai"));
				startActivity(rate);
			}
		});

		ad4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
				startActivity(rate);
			}
		});

		ad5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=com.example.tracker"));
				startActivity(rate);
			}
		});

		// Opens the listing for this app's own package the same way.
		rated.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=com.syterel.recp"));
				startActivity(rate);
			}
		});

		shared.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpg");
				
				// Draws the view llout, as currently laid out, into bmp. saveandforward reads bmp,
				// so the capture must come first.
				View v1 = Method.this.findViewById(R.id.llout);
				bmp = Method.loadBitmapFromView(v1);
				boolean saved = saveandforward();
				// This is the same folder and name that saveandforward just wrote; the image is
				// attached only if it was saved.
				Uri uri = Uri.fromFile(new File(APP_FILE_PATH,filename+".jpg"));
				if (saved) share.putExtra(Intent.EXTRA_STREAM, uri);
				// The address list holds a single empty string, so no recipient is filled in.
				share.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "" });

				share
						.putExtra(android.content.Intent.EXTRA_SUBJECT,
								"See This Cool Android App");
				share.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n I found this really cool app on android market. " +
										"A really Awesome app to enjoy with Recipes. Download this app for free at: " +
										"https://play.google.com/store/apps/details?id=com.example.recp");
				// The chooser shows whether or not an image was attached, with the subject and
				// text set above.
				startActivity(Intent.createChooser(share, "Share Via"));
			}
		});

		// Only closes the dialog and leaves the recipe screen open.
		exitd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Binds eight button fields from the dialog's layout; an id that is not in that layout leaves
	 * its field null.
	 */
	void moreapp() {

		ad1 = (ImageButton) dialog.findViewById(R.id.ad1);
		ad2 = (ImageButton) dialog.findViewById(R.id.ad2);
		ad3 = (ImageButton) dialog.findViewById(R.id.ad3);
		ad4 = (ImageButton) dialog.findViewById(R.id.ad4);
		ad5 = (ImageButton) dialog.findViewById(R.id.ad5);

		rated = (ImageButton) dialog.findViewById(R.id.ratebtn);
		shared = (ImageButton) dialog.findViewById(R.id.sharebtn);
		exitd = (ImageButton) dialog.findViewById(R.id.exitbtn);
	}
	
	/**
	 * Draws the view onto a new bitmap of the view's size. RGB_565 uses two bytes per pixel and
	 * keeps no alpha, so a 480 by 800 view takes 768,000 bytes. The view must already be measured,
	 * because a zero width or height makes createBitmap throw.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);   
		Canvas c = new Canvas(b);
		v.draw(c);
		
		return b;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Every back press builds a new dialog and rebinds its buttons, so dialogFunction must
		// come before show. The back key is consumed, so the screen stays open behind the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			dialogFunction();
			dialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Writes bmp as a JPEG named by the current time into the app folder and returns true on
	 * success. The pattern gives fourteen digits, year down to second, so two saves in the same
	 * second share a name and the later one overwrites the earlier. filename is set before the
	 * write, so the share handler can rebuild the path.
	 */
	boolean saveandforward() {
		FileOutputStream out = null;
		try {

			Calendar cal = Calendar.getInstance();
	          SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	          filename= sdf.format(cal.getTime());
			
			out = new FileOutputStream(new File(APP_FILE_PATH,filename+".jpg"));
			// JPEG at quality 90. Any exception is printed and false is returned.
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Runs on both paths; after success the stream was already closed above, and any
			// exception from the second close is dropped by the empty catch.
			try { if (out != null) out.close(); } catch (Exception e) {}
		}
		}

}

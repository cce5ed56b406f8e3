/*
 * Displays one recipe. onCreate reads two int extras from the launching intent, and init1 uses
 * them to pick a category and an entry, setting the entry's title, opening its raw text resource
 * and building its drawable name. onCreate then resolves that drawable by name, reads the text
 * stream into the body view and closes it. Back opens a custom dialog built by dialogFunction,
 * whose buttons open store listings, share a snapshot of the screen or dismiss the dialog;
 * cancelling the dialog finishes the activity. Sharing renders a layout to a bitmap with
 * loadBitmapFromView and writes it to external storage through saveandforward before passing it to
 * a share chooser.
 */
package com.syterel.recp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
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
import android.view.View.OnClickListener;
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

public class Ingradient extends Activity{
	/**
	 * Refers to this activity and is used to resolve the drawable by name in onCreate.
	 */
	public Context context = this;
	ImageView iv;
	TextView tv,tv1;
	Typeface type;
	Bitmap bmp;
	String filename;
	/**
	 * Used as is only when init1 matches no category; otherwise init1 replaces it with "drawable/"
	 * plus the entry's image name, the type/name form that getIdentifier accepts when its type
	 * argument is null.
	 */
	String uri = "drawable/broccoliparatha";
	/**
	 * Opened by init1, then read and closed by onCreate; it stays null when k matches no category.
	 */
	InputStream in;
	private File currentDir;
	private Runnable viewOrders;
	private ProgressDialog m_ProgressDialog = null;
	/**
	 * k selects one of twenty categories (0 to 19) in init1 and p the entry inside it; both come
	 * from the extras "j" and "t", and getInt yields 0 for a missing key.
	 */
	int k=0,p=0;
	Dialog dialog;
	/**
	 * Reassigned by moreapp each time dialogFunction builds a new dialog.
	 */
	ImageButton shared,rated,ad1,ad2,ad3,ad4,ad5,exitd;
	
	/**
	 * Resolved once when the class loads, from the external storage root; onCreate creates the
	 * folder and saveandforward writes shared images into it.
	 */
	private static File APP_FILE_PATH = new File(Environment.getExternalStorageDirectory().getPath() + "/Woodcutter/");
	/**
	 * Each name array and its Img array come from string-array resources in onCreate; index p must
	 * refer to the same recipe in the name array, the Img array and the matching raw id array
	 * below.
	 */
	String beverage[],beverageImg[];
	String biryani[],biryaniImg[];
	String bfast[],bfastImg[];
	String cakes[],cakesImg[];
	String chutney[],chutneyImg[];
	String condiment[],condimentImg[];
	String ffood[],ffoodImg[];
	String fingerfood[],ffimg[];
	String fusion[],fusionImg[];
	String dosa[],dosaImg[];
	String sweets[],sweetsImg[];
	String nveggravie[],nveggravieImg[];
	String nvegsides[],nvegsidesImg[];
	String pickle[],pickleImg[];
	String roti[],rotiImg[];
	String salad[],saladImg[];
	String snacks[],snacksImg[];
	String soup[],soupImg[];
	String veggravie[],veggravieImg[];
	String vegsides[],vegsidesImg[];
	/**
	 * Raw text ids for category 0, in the same order as beverage and beverageImg; for example p=2
	 * opens avocado_milkshake and shows beverage[2] as the title.
	 */
	int [] beveragetext={R.raw.agua_fresca,
						 R.raw.apple_cider,
						 R.raw.avocado_milkshake,
						 R.raw.cherry_lassi,
						 R.raw.chocolate_grape_shake,
						 R.raw.falooda,
						 R.raw.karupatti_kaapi,
						 R.raw.mango_smoothie,
						 R.raw.strawberry_smoothie,
						 R.raw.sweet_lassi};
	int[] biryanitext={R.raw.chicken_biryani,
					   R.raw.cooked_meat_biryani,
					   R.raw.dill_rice,
					   R.raw.egg_biryani,
					   R.raw.jeera_rice,
					   R.raw.kashmiri_pulav,
					   R.raw.peas_rice,
					   R.raw.shrimp_biryani,
					   R.raw.vegetable_biryani,
					   R.raw.zafrani_pulav};
	/**
	 * Only eight entries, so in category 2 p must stay between 0 and 7.
	 */
	int[] breakfasttext={R.raw.alu_paratha,
						 R.raw.ari_pathiri,
						 R.raw.egg_noodles,
						 R.raw.gobhi_paratha,
						 R.raw.masala_dosa,
						 R.raw.noodles,
						 R.raw.phulka,
						 R.raw.poori};
	int[] caketext={R.raw.banana_cake,
					R.raw.banana_muffin,
					R.raw.chocolate_cake,
					R.raw.chocolate_chip_cookies,
					R.raw.coconut_cake,
					R.raw.eggless_peach_cake,
					R.raw.ragi_nankhatai_biscuit,
					R.raw.red_velvet_cake,
					R.raw.sugar_cookies,
					R.raw.white_cake};
	int[] chutenytext={R.raw.avocado_chutney,
					   R.raw.celery_chutney,
					   R.raw.coconut_milk_chutney,
					   R.raw.cranberry_chutney,
					   R.raw.eggplant_chutney,
					   R.raw.green_chutney,
					   R.raw.mint_chutney,
					   R.raw.peanut_chutney,
					   R.raw.red_chutney,
					   R.raw.tamarind_date_chutney,
					   R.raw.zucchini_chutney};
	/**
	 * Only six entries, so in category 5 p must stay between 0 and 5.
	 */
	int[] condimenttext={R.raw.amrakhand,
						 R.raw.chimango,
						 R.raw.cranberry_jam,
						 R.raw.pineapple_jam,
						 R.raw.schezwan_sauce,
						 R.raw.shrikhand};
	int[] fastfoodtext={R.raw.banana_sandwich,
						R.raw.bhelpuri,
						R.raw.bread_chaat,
						R.raw.hakka_noodles,
						R.raw.indianstyle_pasta,
						R.raw.samosa_chaat};
	/**
	 * Thirty-five entries for category 7, paired by index with fingerfood and ffimg, so p ranges
	 * from 0 to 34.
	 */
	int[] fftext={R.raw.badam_pakora,
			   R.raw.bajji,
			   R.raw.black_bean_patties,
			   R.raw.bread_pakoda,
			   R.raw.broccoli_bajji,
			   R.raw.chicken_tikka_kebab,
			   R.raw.corn_rolls,
			   R.raw.corn_stuffed_pockets,
			   R.raw.corn_vadai,
			   R.raw.crab_cake,
			   R.raw.curd_idli,
			   R.raw.dahi_balle,
			   R.raw.fish_cutlets,
			   R.raw.fried_idli,
			   R.raw.gobhi65,
			   R.raw.kappa_vevichathu,
			   R.raw.khaman_dhokla,
			   R.raw.khandvi,
			   R.raw.kothimbir_wadi,
			   R.raw.masala_vada,
			   R.raw.medhu_vadai,
			   R.raw.momo,
			   R.raw.mushroom_cutlet,
			   R.raw.onion_rings,
			   R.raw.onion_vadai,
			   R.raw.ragi_vadai,
			   R.raw.red_chori_vadai,
			   R.raw.sabudhana_vada,
			   R.raw.samosa,
			   R.raw.sheekh_kebab,
			   R.raw.shrimp_pakoras,
			   R.raw.unniappam,
			   R.raw.vegetable_cutlets,
			   R.raw.wonton_soup,
			   R.raw.yam_pattice};
	int[] fusiontext={R.raw.beans_withdumplings,
					  R.raw.breaded_fried_chicken,
					  R.raw.cheesy_italian_style_baked_chicken,
					  R.raw.chicken_and_bean_burrito,
					  R.raw.chicken_pot_pie,
					  R.raw.chimichanga,
					  R.raw.kheema_pasta,
					  R.raw.pancake,
					  R.raw.sweet_potato_waffles_and_pancakes,
					  R.raw.tuna_pasta};
	/**
	 * Used by category 9 together with the dosa and dosaImg arrays.
	 */
	int[] idlidosatext={R.raw.appam,
						R.raw.banana_dosai,
					   R.raw.chilli_egg_idli,
					   R.raw.dal_dosa,
					   R.raw.dosa,
					   R.raw.idli,
					   R.raw.masaladosa,
					   R.raw.onion_uthappam,
					   R.raw.ragi_idli_and_dosa,
					   R.raw.rava_dosai,
					   R.raw.rava_idli,
					   R.raw.variety_dosa};
	int[] sweetstext={R.raw.badam_halwa,
						R.raw.carrot_halwa,
					   R.raw.jalebi,
					   R.raw.khoya,
					   R.raw.kulfi,
					   R.raw.laddu,
					   R.raw.pheda,
					   R.raw.phirni,
					   R.raw.rasgulla,
					   R.raw.rava_kesari,
					   R.raw.shahi_tukda};
	int[] nonveggravietext={R.raw.butter_chicken,
							R.raw.chicken_roast_masala,
						   R.raw.chicken_tikka_masala,
						   R.raw.egg_curry,
						   R.raw.fish_curry,
						   R.raw.kozhi_kulambu,
						   R.raw.palak_chicken,
						   R.raw.pepper_chicken_chettinad,
						   R.raw.spice_fish_curry,
						   R.raw.turkey_kurma};
	int[] nonvegsidestext={R.raw.chicken_bartha,
						R.raw.chicken_fry,
					   R.raw.chicken_lollypop,
					   R.raw.chicken_sukka,
					   R.raw.chicken_tawa,
					   R.raw.chilli_chicken,
					   R.raw.lemon_pepper_chicken,
					   R.raw.nutty_chicken,
					   R.raw.scallion_chicken,
					   R.raw.turkey_roll};
	int[] pickelstext={R.raw.bitter_gourd_pickle,
						R.raw.cauliflower_pickle,
					   R.raw.cranberry_pickle,
					   R.raw.gooseberry_pickle,
					   R.raw.orange_peel_pachadi,
					   R.raw.puli_lnghi,
					   R.raw.sweet_lime_pickle,
					   R.raw.tomato_pickle,
					   R.raw.vadu_mangai,
					   R.raw.wild_lemon_pickle};
	int[] rotitext={R.raw.bhakri,
					R.raw.broccoli_paratha,
				   R.raw.chapati,
				   R.raw.daal_paratha,
				   R.raw.kheema_paratha,
				   R.raw.lachha_paratha,
				   R.raw.pizza,
				   R.raw.tandoori_naan};
	int[] saladstext={R.raw.asparagus_broccoli_stir_fry,
						R.raw.avocado_salad,
					   R.raw.channa_chaat,
					   R.raw.cranberry_chiffon_salad,
					   R.raw.fresh_fig_salad,
					   R.raw.sabz_chana,
					   R.raw.sprouts_salad,
					   R.raw.sundal,
					   R.raw.tofu_stirfry,
					   R.raw.yellow_squash_raita};
	int[] snackstext={R.raw.avalose_podi,
					  R.raw.boondhi,
				   R.raw.chivda,
				   R.raw.masala_biscuit,
				   R.raw.mullu_murukku,
				   R.raw.papdi,
				   R.raw.peanut_chikki,
				   R.raw.raginankhatai_biscuit,
				   R.raw.sev,
				   R.raw.sugarcookies};
	int[] soupstext={R.raw.capsicum_soup,
						R.raw.chicken_manchow_soup,
					   R.raw.chili,
					   R.raw.cream_of_mushroom_soup,
					   R.raw.kozhi_rasam,
					   R.raw.lentil_soup,
					   R.raw.oats_soup,
					   R.raw.payaru_kanghi,
					   R.raw.potato_stew,
					   R.raw.wontonsoup};
	int[] veggravietext={R.raw.channa_masala,
						R.raw.dal_makhani,
					   R.raw.lima_beans_curry,
					   R.raw.malai_kofta,
					   R.raw.methi_matar_malai,
					   R.raw.mustard_greens_curry,
					   R.raw.parippu_curry,
					   R.raw.paruppu_urundai_kulambu,
					   R.raw.sambhar,
					   R.raw.shahi_paneer,
					   R.raw.vada_curry};
	int[] vegsidestext={R.raw.broccoli_poriyal,
						R.raw.carrot_poriyal,
					   R.raw.cauliflower_potato_masala,
					   R.raw.chilli_paneer,
					   R.raw.eggplant_fry,
					   R.raw.gobi_manchurian,
					   R.raw.poriyal,
					   R.raw.stuffed_capsicum,
					   R.raw.turnip_with_turnip_greens_poriyal,
					   R.raw.veg_fry};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the content view must be set before findViewById, the string arrays
		// must load before init1 indexes them, and init1 must run before the drawable lookup
		// because it sets uri and in.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ingradient_activity);
		iv = (ImageView)findViewById(R.id.imageView1);
		ScrollView sv = (ScrollView)findViewById(R.id.scrollView1);
		tv = (TextView)findViewById(R.id.textView1);
		tv1 = (TextView)findViewById(R.id.textView2);
		// The font is read from the app's assets and applied only to the title view, not to the
		// recipe body.
		type = Typeface.createFromAsset(getAssets(), "win.ttf");
		tv1.setTypeface(type);
		currentDir = new File("/sdcard/Woodcutter/");
		viewOrders = new Runnable(){
        public void run() 
        {
        }
		};
		// Creates the folder and any missing parents; the result is ignored, and the call does
		// nothing when the folder already exists.
		APP_FILE_PATH.mkdirs();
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
		
		// The launching intent must carry extras, because getInt is called on this bundle
		// directly.
		Bundle extras=getIntent().getExtras();
		k=extras.getInt("j");
		p=extras.getInt("t");
		// Must come after all name and Img arrays are loaded, since init1 indexes them with p.
		init1();
		// Every Img entry must name an existing drawable: an unknown name resolves to id 0, and
		// getDrawable throws for it outside the try block.
		int imageResource = context.getResources().getIdentifier(uri, null, context.getPackageName());
		Drawable image = context.getResources().getDrawable(imageResource);
		iv.setImageDrawable(image);
		try{
			// The buffer is sized from available() and filled by a single read; the bytes are
			// decoded with the platform default charset.
			byte[ ] b = new byte[in.available()];
			in.read(b);
			tv.setText(new String(b));
		}
		catch(Exception e){
			// Any failure here, including the null stream left when k matched no category, shows
			// this placeholder instead of the recipe text.
			tv.setText("error");
		}	  
		finally{
			// Closes the stream on every path; an exception from close is ignored.
			try{ if(in!=null) in.close(); }catch(Exception e){}
		}
	}
	/**
	 * Twenty independent checks, of which at most one matches; each opens the category's raw text
	 * at p, sets the title and builds the drawable name. For example k=7 and p=0 open
	 * badam_pakora, show fingerfood[0] and set uri to "drawable/" plus ffimg[0]. For k outside 0
	 * to 19 nothing changes, and a p beyond the category's array length throws
	 * ArrayIndexOutOfBoundsException into onCreate.
	 */
	void init1(){
		if(k==0){
			Resources res = getResources();
			// The stream opened here is left open for onCreate to read and close.
			in= res.openRawResource(beveragetext[p]);
			tv1.setText(beverage[p]);
			uri="drawable/"+beverageImg[p];
		}
		if(k==1){
			Resources res = getResources();
			in= res.openRawResource(biryanitext[p]);
			tv1.setText(biryani[p]);
			uri="drawable/"+biryaniImg[p];
		}
		if(k==2){
			Resources res = getResources();
			in= res.openRawResource(breakfasttext[p]);
			tv1.setText(bfast[p]);
			uri="drawable/"+bfastImg[p];
		}
		if(k==3){
			Resources res = getResources();
			in= res.openRawResource(caketext[p]);
			tv1.setText(cakes[p]);
			uri="drawable/"+cakesImg[p];
		}
		if(k==4){
			Resources res = getResources();
			in= res.openRawResource(chutenytext[p]);
			tv1.setText(chutney[p]);
			uri="drawable/"+chutneyImg[p];
		}
		if(k==5){
			Resources res = getResources();
			in= res.openRawResource(condimenttext[p]);
			tv1.setText(condiment[p]);
			uri="drawable/"+condimentImg[p];
		}
		if(k==6){
			Resources res = getResources();
			in= res.openRawResource(fastfoodtext[p]);
			tv1.setText(ffood[p]);
			uri="drawable/"+ffoodImg[p];
		}
		if(k==7){
			Resources res = getResources();
			// The name and image arrays for this category, fingerfood and ffimg, do not share the
			// raw array's name, but they must follow the same order.
			in= res.openRawResource(fftext[p]);
			tv1.setText(fingerfood[p]);
			uri="drawable/"+ffimg[p];
		}
		if(k==8){
			Resources res = getResources();
			in= res.openRawResource(fusiontext[p]);
			tv1.setText(fusion[p]);
			uri="drawable/"+fusionImg[p];
		}
		if(k==9){
			Resources res = getResources();
			in= res.openRawResource(idlidosatext[p]);
			tv1.setText(dosa[p]);
			uri="drawable/"+dosaImg[p];
		}
		if(k==10){
			Resources res = getResources();
			in= res.openRawResource(sweetstext[p]);
			tv1.setText(sweets[p]);
			uri="drawable/"+sweetsImg[p];
		}
		if(k==11){
			Resources res = getResources();
			in= res.openRawResource(nonveggravietext[p]);
			tv1.setText(nveggravie[p]);
			uri="drawable/"+nveggravieImg[p];
		}
		if(k==12){
			Resources res = getResources();
			in= res.openRawResource(nonvegsidestext[p]);
			tv1.setText(nvegsides[p]);
			uri="drawable/"+nvegsidesImg[p];
		}
		if(k==13){
			Resources res = getResources();
			in= res.openRawResource(pickelstext[p]);
			tv1.setText(pickle[p]);
			uri="drawable/"+pickleImg[p];
		}
		if(k==14){
			Resources res = getResources();
			in= res.openRawResource(rotitext[p]);
			tv1.setText(roti[p]);
			uri="drawable/"+rotiImg[p];
		}
		if(k==15){
			Resources res = getResources();
			in= res.openRawResource(saladstext[p]);
			tv1.setText(salad[p]);
			uri="drawable/"+saladImg[p];
		}
		if(k==16){
			Resources res = getResources();
			in= res.openRawResource(snackstext[p]);
			tv1.setText(snacks[p]);
			uri="drawable/"+snacksImg[p];
		}
		if(k==17){
			Resources res = getResources();
			in= res.openRawResource(soupstext[p]);
			tv1.setText(soup[p]);
			uri="drawable/"+soupImg[p];
		}
		if(k==18){
			Resources res = getResources();
			in= res.openRawResource(veggravietext[p]);
			tv1.setText(veggravie[p]);
			uri="drawable/"+veggravieImg[p];
		}
		if(k==19){
			Resources res = getResources();
			in= res.openRawResource(vegsidestext[p]);
			tv1.setText(vegsides[p]);
			uri="drawable/"+vegsidesImg[p];
		}
	}
	/**
	 * Builds a new dialog on every call and reassigns the dialog field and every button field.
	 * Listeners are attached only after moreapp has looked up the buttons in this dialog's
	 * content.
	 */
	public void dialogFunction()
	{
		 dialog=new Dialog(this,R.style.PauseDialog);
		// Window features must be requested before setContentView, so this call has to stay first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the dialog layout's own shape show without the
		// default frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_activity);
		// Must run after setContentView so the buttons can be found, and before the listeners
		// below, which dereference the buttons.
		moreapp();
		// Back pressed while the dialog is showing cancels it and so ends this activity;
		// dismissing through the exit button does not invoke this listener.
		dialog.setOnCancelListener(new OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog)
			{
				Ingradient.this.finish();
			}
		});
		// Each of the five ad buttons opens a fixed store listing through ACTION_VIEW.
		ad1.setOnClickListener(new OnClickListener(){
			public void onClick(View arg0) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syterel.woodcutter"));
                startActivity(rate);
			}
		});
		ad2.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syterel.makeupme"));
                startActivity(rate);
			}
		});
		ad3.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syterel.sai"));
                startActivity(rate);
			}
		});
		ad4.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Syterel"));
                startActivity(rate);
			}
		});
		ad5.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syterel.tracker"));
                startActivity(rate);
			}
		});
		// Opens this app's own store listing so the user can rate it.
		rated.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syterel.recp"));
                startActivity(rate);
			}
		});
		shared.setOnClickListener(new OnClickListener(){
			public void onClick(View arg0) {
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("image/jpg");
				// Captures the activity's llout layout, that is the recipe screen behind the
				// dialog, not the dialog itself.
				View v1 = findViewById(R.id.llout);
				bmp=loadBitmapFromView(v1);
				// Sets filename as a side effect, so it must run before the file Uri is built from
				// filename.
				boolean saved=saveandforward();
				// If saving failed, no image is attached. Two shares within the same second reuse
				// the same name and overwrite the earlier file.
				Uri uri = Uri.fromFile(new File(APP_FILE_PATH, filename+".jpg"));
				if(saved) share.putExtra(Intent.EXTRA_STREAM, uri);
				// Passes a single empty recipient address, so the chooser target starts with no
				// address filled in.
				share.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
				share.putExtra(Intent.EXTRA_SUBJECT, "See This Cool Android App");
				share.putExtra(Intent.EXTRA_TEXT, "Hi,\n I found this really cool app on android market. "
						+ "A really Awesome app to enjoy with Recipes. "
						+ "Download this app for free at: https://play.google.com/store/apps/details?id=com.syterel.recp");
				// Wrapping the intent in a chooser shows the app picker every time instead of
				// reusing a default handler.
				startActivity(Intent.createChooser(share, "Share Via"));
				}
		});
		// dismiss does not fire the OnCancelListener, so this button returns to the recipe screen
		// without finishing the activity.
		exitd.setOnClickListener(new OnClickListener(){
			public void onClick(View arg0) {			
				dialog.dismiss();
			}
		});
	}
	/**
	 * Looks the buttons up in the dialog's view tree, not the activity's, so it only works after
	 * the dialog's content view is set.
	 */
	void moreapp()
	{
		ad1 = (ImageButton)dialog.findViewById(R.id.ad1);
		ad2 = (ImageButton)dialog.findViewById(R.id.ad2);
		ad3 = (ImageButton)dialog.findViewById(R.id.ad3);
		ad4 = (ImageButton)dialog.findViewById(R.id.ad4);
		ad5 = (ImageButton)dialog.findViewById(R.id.ad5);
		rated = (ImageButton)dialog.findViewById(R.id.ratebtn);
		shared = (ImageButton)dialog.findViewById(R.id.sharebtn);
		exitd = (ImageButton)dialog.findViewById(R.id.exitbtn);
	}
	/**
	 * Draws the view into a bitmap of the same size. RGB_565 stores no alpha and uses 2 bytes per
	 * pixel, so a 720×1280 view needs 1,843,200 bytes. The view must already be laid out, because
	 * a width or height of 0 makes createBitmap throw.
	 */
	public static Bitmap loadBitmapFromView(View v) {
	    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
	    Canvas c = new Canvas(b);
	    v.draw(c);
	    return b;
	}
	/**
	 * Back builds a new dialog on every press and is consumed, so the screen stays open behind it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
        // All keys other than Back fall through to the default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK)
        {
        	 dialogFunction();
   		  // Shows the dialog that dialogFunction has just assigned to the field.
   		  dialog.show();
   		  return true;
        }
        return super.onKeyDown(keyCode, event);     
	}
	/**
	 * Writes bmp as a JPEG at quality 90. The file is named from the current time to the second,
	 * for example 20240101093005.jpg. Errors are logged and false is returned.
	 */
	boolean saveandforward()
	{
		// Starts as null so the finally block can tell whether the stream was ever opened.
		FileOutputStream out=null;
		try 
		{
			Calendar cal=Calendar.getInstance();
		    // The pattern runs down to the second and yields a 14-digit name that orders saved
		    // files chronologically.
		    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		    filename=sdf.format(cal.getTime());
			// The folder must already exist, since onCreate creates it; otherwise FileOutputStream
			// throws and the method returns false.
			out = new FileOutputStream(new File(APP_FILE_PATH, filename+".jpg"));
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			// This close covers the success path, while the close in finally covers paths where an
			// exception skips it; a close error there is ignored.
			out.close();
			return true;
		} 
		catch (Exception e)
		{
		e.printStackTrace();
		return false;
		}
		finally
		{
			try{ if(out!=null) out.close(); }catch(Exception e){}
		}
	}
}

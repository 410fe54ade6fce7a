/*
 * Runs a five-page onboarding slider that finishes the activity when the user skips, presses Next
 * past the end, or reaches the last page. A ViewPager backed by IntroPagerAdapter inflates one
 * layout per page, while a row of dots and the Skip and Next buttons follow the selected page.
 * Each inflated page gets a WizardViewHolder that fills its titles, descriptions and images from
 * localized text and the server language. The adapter keeps those holders in a map so that
 * onResume and LocalizationVL messages can refresh all of them. FadePageTransformer fades and
 * shifts page content during swipes, and FixedSpeedScroller, injected by reflection, gives every
 * page change a fixed 275 ms duration.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenrolia.mediktor.lib.model.vl.LocalizationVL;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Fields are assigned in onCreate, and layouts must be filled before addBottomDots or the adapter
 * runs, because both read its length.
 */
public class ViewIntroActivity extends GenericActivity {

    public ViewPager viewPager;

    public LinearLayout dotsLayout;
    /**
     * Recreated on every addBottomDots call, with one entry per page except the last, so 4 entries
     * for the 5 layouts.
     */
    public TextView[] dots;
    public int[] layouts;
    public Button btnSkip, btnNext;
    /**
     * Counts consecutive onPageScrolled callbacks that report page index 4 with no offset.
     */
    public int counterPageScroll;
    /**
     * Set once exit() has fired from onPageScrolled, so later callbacks do not call it again.
     */
    public boolean isLastPageSwiped;
    public IntroPagerAdapter introPagerAdapter;

    public ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Redrawing the dots first means that selecting index 4 already finishes the activity
            // inside addBottomDots, before the branches below hide the controls.
            addBottomDots(position);

            String textNext = Utils.getText("tmk291");
            String textFinalize = Utils.getText("tmk292");
            // With 5 layouts, index 3 is the page before the last, so Skip is hidden there as
            // well; index 4 clears the dots and hides both buttons; any other page restores the
            // Next text and shows Skip.
            if (position == layouts.length-2) {
                // second to last page: set the final text

                btnNext.setText(textFinalize);
                btnSkip.setVisibility(View.GONE);



            } else {
                if (position == layouts.length-1) {
                    dotsLayout.removeAllViews();
                    btnNext.setVisibility(View.GONE);
                    btnSkip.setVisibility(View.GONE);
                }else{
                    btnNext.setText(textNext);
                    btnSkip.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The activity exits only on the second consecutive callback reporting page 4 with
            // offset 0: the first raises the counter to 1, and the next sees it non-zero and
            // exits. Any callback for another page, or one with a partial offset, resets the count
            // to 0.
            if (position == 4 && positionOffset == 0 && !isLastPageSwiped) {
                if(counterPageScroll != 0) {
                    isLastPageSwiped = true;
                    exit();
                }
                counterPageScroll ++;
            } else {
                counterPageScroll=0;
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers for LocalizationVL messages, which processMessage uses to refresh the page
        // texts.
        RFMessage.addSubscriberForClass(LocalizationVL.class, this);

        // Making notification bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Layout fullscreen and stable flags let the content extend under the status bar,
            // which changeStatusBarColor then makes see-through.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        setContentView(R.layout.layout_activity_viewintro);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setPageTransformer(true, new FadePageTransformer()); //Effect applied to the slider
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        btnSkip = (Button) findViewById(R.id.btn_skip);
        btnNext = (Button) findViewById(R.id.btn_next);
        // Passed to FixedSpeedScroller so that the fixed-duration page change eases out.
        DecelerateInterpolator sInterpolator = new DecelerateInterpolator();

        // layouts of all welcome sliders
        layouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3,
                R.layout.welcome_slide4,
                R.layout.welcome_slide5
        };

        // adding bottom dots
        addBottomDots(0);

        // making notification bar transparent
        changeStatusBarColor();

        introPagerAdapter = new IntroPagerAdapter();

        viewPager.setOnScrollChangeListener(introPagerAdapter);
        viewPager.setAdapter(introPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        //Replace the pager scroller with one using a fixed scroll duration
        try {
            // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller. If the
            // field is missing or inaccessible, the exception is swallowed and the default
            // scroller with its own durations stays in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(
                    viewPager.getContext(),
                    sInterpolator);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip ends the intro at once from any page, without visiting the remaining ones.
                exit();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // if last page the intro is closed
                int current = getItem(+1);
                // From page 3, current is 4 and setCurrentItem(4) selects the final page, whose
                // onPageSelected path finishes the activity. The else branch is reached only when
                // the pager already sits on index 4.
                if (current < layouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    exit();
                }
            }
        });
    }

    /**
     * Builds one dot per page except the last, gives every dot the inactive color for currentPage,
     * and then gives the current dot the active color. Both color arrays are indexed by page, so
     * they need an entry for each of pages 0 to 3. For page 4, the dots keep their default color
     * and the activity finishes.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length-1];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            if(currentPage == 4){
            }else {
                dots[i].setTextColor(colorsInactive[currentPage]);
            }
            dotsLayout.addView(dots[i]);
        }

        if (currentPage == 4) {
            exit();

        }else {
            // dots.length is 0 only when layouts has a single entry; otherwise currentPage must be
            // below dots.length, which holds for pages 0 to 3.
            if (dots.length > 0)
                dots[currentPage].setTextColor(colorsActive[currentPage]);
        }
    }
    /**
     * Offsets the pager's current page, so getItem(+1) on page 2 gives 3; on the last page the
     * result equals layouts.length.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    private void exit(){
        finish();
    }


    /**
     * Making notification bar transparent
     */
    private void changeStatusBarColor() {
        // Status bar color can only be set from API 21, and the window needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies localized text to every page created so far, picking up language changes made
        // while the activity was in the background. introPagerAdapter is already set here because
        // onCreate runs first.
        introPagerAdapter.updateData();
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);

        // Failed messages leave the pages as they are, so only a successful LocalizationVL message
        // triggers the refresh.
        if (message.hasError()) {
            return;
        }
        if (message instanceof LocalizationVL) {
            introPagerAdapter.updateData();
        }
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    // View pager intro slider adapter
    public class IntroPagerAdapter extends PagerAdapter implements View.OnScrollChangeListener {
        /**
         * Keyed by page index. instantiateItem replaces the holder for a re-created page, and
         * destroyItem leaves entries in place, so updateData also reaches holders of pages that
         * are off screen.
         */
        public Map<Integer, WizardViewHolder> viewHolderPositionMap = new HashMap<>();

        public LayoutInflater layoutInflater;

        public IntroPagerAdapter() {
        }

        public class WizardViewHolder {
            public TextView tv1,tv2,tv3,tv4,td1,td2,td3,td4;
            public LinearLayout dotsLayout;
            public Button btnSkip, btnNext;
            public View text1,text2,text3,text4;
            public ImageView img1,img2,img3,img4,img11,img12,img13,img14;

            /**
             * Looks up the slide's views by id, and a slide lacking an id leaves that field null,
             * which updateData checks before each use. The pager, dot row and buttons are looked
             * up in the activity layout rather than in the slide.
             */
            public WizardViewHolder(View view) {
                tv1 = (TextView) view.findViewById(R.id.ViewTitle1);
                tv2 = (TextView) view.findViewById(R.id.ViewTitle2);
                tv3 = (TextView) view.findViewById(R.id.ViewTitle3);
                tv4 = (TextView) view.findViewById(R.id.ViewTitle4);
                td1 = (TextView) view.findViewById(R.id.ViewDescription1);
                td2 = (TextView) view.findViewById(R.id.ViewDescription2);
                td3 = (TextView) view.findViewById(R.id.ViewDescription3);
                td4 = (TextView) view.findViewById(R.id.ViewDescription4);
                img1 = (ImageView) view.findViewById(R.id.ImageView1);
                img2 = (ImageView) view.findViewById(R.id.ImageView2);
                img3 = (ImageView) view.findViewById(R.id.ImageView3);
                img4 = (ImageView) view.findViewById(R.id.ImageView4);
                img11 = (ImageView) view.findViewById(R.id.ImageView1);
                img12 = (ImageView) view.findViewById(R.id.ImageView2);
                img13 = (ImageView) view.findViewById(R.id.ImageView3);
                img14 = (ImageView) view.findViewById(R.id.ImageView4);
                viewPager = (ViewPager) findViewById(R.id.view_pager);
                text1 = view.findViewById(R.id.ViewTitle1);
                text2 =	view.findViewById(R.id.ViewTitle2);
                text3 =	view.findViewById(R.id.ViewTitle3);
                text4= view.findViewById(R.id.ViewTitle4);

                viewPager.setPageTransformer(true, new FadePageTransformer()); //Effect applied to the slider
                dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
                btnSkip = (Button) findViewById(R.id.btn_skip);
                btnNext = (Button) findViewById(R.id.btn_next);

            }

            /**
             * Applies the localized button, title and description text, then picks the image
             * drawables by server language.
             */
            public void updateData(){
                //Dots and btn items
                String textSkip = Utils.getText("tmk290");
                String textNext = Utils.getText("tmk291");
                String textFinalize = Utils.getText("tmk292");

                if(btnSkip!= null){
                    btnSkip.setText(textSkip);
                }
                if(btnNext!= null){
                    // getItem(+1) == 4 means the pager currently sits on page 3, so Next shows the
                    // finish text and Skip is hidden, matching onPageSelected. This reads the
                    // pager's current page, not the page this holder belongs to.
                    if (getItem(+1) == 4) {
                        btnNext.setText(textFinalize);
                        btnSkip.setVisibility(View.GONE);

                    }else{
                        btnNext.setText(textNext);
                    }
                }

                //Title items
                String textTitle1 = Utils.getText("tmk282");
                String textTitle2 = Utils.getText("tmk284");
                String textTitle3 = Utils.getText("tmk286");
                String textTitle4 = Utils.getText("tmk288");
                if (tv1 != null){
                    tv1.setText(textTitle1);
                }
                if (tv2 != null){
                    tv2.setText(textTitle2);
                }
                if (tv3 != null){
                    tv3.setText(textTitle3);
                }
                if (tv4 != null){
                    tv4.setText(textTitle4);
                }

                //Description items
                String textDescription1 = Utils.getText("tmk283");
                String textDescription2 = Utils.getText("tmk285");
                String textDescription3 = Utils.getText("tmk287");
                String textDescription4 = Utils.getText("tmk289");

                if(td1!=null){
                    td1.setText(textDescription1);
                }
                if (td2 != null){
                    td2.setText(textDescription2);
                }
                if (td3 != null){
                    td3.setText(textDescription3);
                }
                if (td4 != null){
                    td4.setText(textDescription4);
                }


                // Only the first two letters of the lowercased server language are compared, so
                // "es" or "es-" followed by a region gets the Spanish images and anything else
                // gets the English ones. A language shorter than two characters makes substring
                // throw.
                if (MediktorApp.getInstance().getServerInfo().getLanguage().toLowerCase().substring(0, 2).equals("es")){
                    if (img11!=null){
                        img11.setImageResource(R.drawable.onbo1_esp);
                    }
                    if (img12!=null){
                        img12.setImageResource(R.drawable.onbo2_esp);
                    }
                    if (img13!=null){
                        img13.setImageResource(R.drawable.onbo3_esp);
                    }
                    if (img14!=null){
                        img14.setImageResource(R.drawable.onbo4_esp);
                    }
                } else {
                    if (img1!=null){
                        img1.setImageResource(R.drawable.onbo1_eng);
                    }
                    if (img2!=null){
                        img2.setImageResource(R.drawable.onbo2_eng);
                    }
                    if (img3!=null){
                        img3.setImageResource(R.drawable.onbo3_eng);
                    }
                    if (img4!=null){
                        img4.setImageResource(R.drawable.onbo4_eng);
                    }
                }
                //End images section
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates without attaching and then adds the view itself. The returned view also
            // serves as the page key, which isViewFromObject compares by identity. Text is applied
            // before the view is added, so the page already has its content when it appears.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View v = layoutInflater.inflate(layouts[position], container, false);
            WizardViewHolder viewHolder = new WizardViewHolder(v);
            viewHolderPositionMap.put(position, viewHolder);
            viewHolder.updateData();

            container.addView(v);

            return v;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; its holder stays in viewHolderPositionMap.
            View v = (View) object;
            container.removeView(v);
        }

        @Override
        public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        }

        public void updateData(){

            // Calls updateData on every stored holder in the map's iteration order.
            Iterator<Map.Entry<Integer,WizardViewHolder>> aux = viewHolderPositionMap.entrySet().iterator();
            while(aux.hasNext()) {
                Map.Entry<Integer,WizardViewHolder> entry = aux.next();
                 entry.getValue().updateData();
            }
        }
    }

    //Fade and slide animation for the intro pages
    public class FadePageTransformer implements ViewPager.PageTransformer {

        public static final float MIN_SCALE = 0.75f; //75% scale
        public static final float MIN_ALPHA = 0.50f; //50% transparency


        /**
         * Only pages at position 1 or less are changed, so a page wholly to the right keeps the
         * values from its last transform. Alpha falls linearly from 1 at position 0 to MIN_ALPHA
         * once the absolute position reaches 0.25, because scaleFactor is clamped at MIN_SCALE.
         * For example, position 0.1 gives a scaleFactor of 0.9 and an alpha of 0.5 + 0.6 × 0.5 =
         * 0.8.
         */
        @Override
        public void transformPage(View view, float position) {
            View title1 = view.findViewById(R.id.ViewTitle1);
            View title2 = view.findViewById(R.id.ViewTitle2);
            View title3 = view.findViewById(R.id.ViewTitle3);
            View title4 = view.findViewById(R.id.ViewTitle4);
	
	
	View description1 = view.findViewById(R.id.ViewDescription1);	
	View description2 = view.findViewById(R.id.ViewDescription2);
	View description3 = view.findViewById(R.id.ViewDescription3);
	View description4 = view.findViewById(R.id.ViewDescription4);
	
	View image1 = view.findViewById(R.id.ImageView1);
	View image2 = view.findViewById(R.id.ImageView2);
	View image3 = view.findViewById(R.id.ImageView3);
	View image4 = view.findViewById(R.id.ImageView4);
	
            if (position <= 1){
		
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                if (title1 !=null){
                        title1.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
		if (title2 !=null){
                        title2.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
		if (title3 !=null){
                        title3.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
		if (title4 !=null){
                        title4.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
		if (description1 !=null){
                        description1.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }	
		if (description2 !=null){
                        description2.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
		if (description3 !=null){
                        description3.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
		if (description4 !=null){
                        description4.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
		if (image1 !=null){
                        image1.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
			// Within one page of center, images slide down by the absolute position times 1000 px,
			// for example 500 px at position 0.5. Beyond -1 they move up instead, for example
			// -1500 px at -1.5. At exactly ±1 the translation is left unchanged.
			if (Math.abs(position) > 1){
              			image1.setTranslationY(Math.abs(position) * -1000f);
                            }
                            if (Math.abs(position) < 1) {
                            	image1.setTranslationY(Math.abs(position) * 1000f);
                            }
                }
		if (image2 !=null){
                        image2.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
			if (Math.abs(position) > 1){
              			image2.setTranslationY(Math.abs(position) * -1000f);
                            }
                            if (Math.abs(position) < 1) {
                            	image2.setTranslationY(Math.abs(position) * 1000f);
                            }
                }
		if (image3 !=null){
                        image3.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
			if (Math.abs(position) > 1){
              			image3.setTranslationY(Math.abs(position) * -1000f);
                            }
                            if (Math.abs(position) < 1) {
                            	image3.setTranslationY(Math.abs(position) * 1000f);
                            }
                }
		if (image4 !=null){
                        image4.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
			if (Math.abs(position) > 1){
              			image4.setTranslationY(Math.abs(position) * -1000f);
                            }
                            if (Math.abs(position) < 1) {
                            	image4.setTranslationY(Math.abs(position) * 1000f);
                            }
                }
            }
        }
    }

    /*
   * Scroller that ignores the requested duration and uses a fixed one
   */
    public class FixedSpeedScroller extends Scroller {

        /**
         * Duration in milliseconds used for every startScroll call, whatever the pager requests.
         */
        public int mDuration = 275;

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}

/*
 * Shows the details of one conclusion. The fragment reads a ConclusionVO from its arguments,
 * builds the views and adapters with the main layout hidden, and asks SessionBO to fetch the full
 * detail for that object. While resumed it is subscribed to ConclusionVO messages. When
 * processMessage receives that same object back without error, it reveals the layout and
 * refreshData fills every section: title and shortened extended description, image pager, urgency,
 * severity and frequency, specialties, symptom and triggering lists, and epidemiology text. The
 * symptom and triggering lists share a sort by positive probability and a collapsed three-item
 * view that toggle switches.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vl.SymptomTriggeringVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SymptomTriggeringVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDescriptionActivity;
import com.zenrolia.mediktor.mediktorui.adapter.ImagesPagerAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialtiesAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.SymptomsTriggeringAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.util.Collections;
import java.util.Comparator;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * The public view fields are filled once by loadView and read by every section setter, so they
 * stay null until onCreateView has run.
 */
public class ConclusionDetailFragment extends GenericFragment {


	// Datos
	public ConclusionVO conclusion;

    // Vistas
    public ImagesPagerAdapter ipaAdapter;

    public SpecialtiesAdapter specialtiesAdapter;
    public SymptomsTriggeringAdapter symptomsAdapter;
    public SymptomsTriggeringAdapter triggeringAdapter;

	public TextView descriptionTitle;
	public TextView descriptionText;
	public TextView tvExtended;

	public TextView tvSeverity;
	public TextView tvFrequency;
	public TextView tvSpecialties;
	public TextView tvSymptoms;
	public TextView tvSymptomsMore;
	public TextView tvTriggering;
	public TextView tvTriggeringMore;
	public TextView tvUrgency;
	public TextView tvEpidemology;
	public TextView tvEpidemologyDesc;

	public ImageView urgencyIcon1;
	public ImageView urgencyIcon2;
	public ImageView urgencyIcon3;

	public RelativeLayout rlMain;
	public RelativeLayout rlViewPager;
	public RelativeLayout rvUrgency;
	public RelativeLayout rvSevFreq;
	public RelativeLayout rlSpecialties;
	public RelativeLayout rlSymptoms;
	public RelativeLayout rlTriggering;
	public RelativeLayout rlEpidemology;

	public ViewPager vpImages;

	public RecyclerView rvSpecialties;
	public RecyclerView rvSymptoms;
	public RecyclerView rvTriggering;

    // Varibles
    public int numImages = 0;

	/**
	 * Whether each list shows all of its items (true) or only its top three; flipped by the
	 * section click listeners and by toggle.
	 */
	public boolean viewmoreSympt = false;
	public boolean viewmoreTrigger = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
    public void onPause() {
        super.onPause();
        // Pairs with the subscription made in onResume, so ConclusionVO messages reach
        // processMessage only while the fragment is resumed.
        RFMessageBus.getInstance().unsubscribeAll(this);
    }

	@Override
	public void onResume() {
		MediktorApp.getInstance().TrackPage("/PreDiagnostico");
		super.onResume();
		RFMessage.addSubscriberForClass(ConclusionVO.class, this);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_conclusion_detail,
				container, false);

		// Recuperamos los datos
		Bundle data = this.getArguments();
		if (data != null) {
			try {
				// A missing key or a value that is not a ConclusionVO leaves conclusion null, and
				// the exception is swallowed; then no detail is requested and rl_main stays
				// hidden.
				Object c = data.get("conclusion");
				if (c != null)
					this.conclusion = (ConclusionVO) c;
			} catch (Exception e) {
			}
		}

		// Must run before the lines below, which all use the fields it fills.
		loadView(view, container, inflater);

		// Kept hidden until processMessage gets the detail response.
		rlMain.setVisibility(View.GONE);

		initData();

        // Created before the detail request so that checkData, reached from refreshData, finds an
        // adapter already in place; the request's reply arrives later through processMessage.
        ipaAdapter = MediktorApp.getInstance().getNewInstance(ImagesPagerAdapter.class, new Object[]{getChildFragmentManager()});
        vpImages.setAdapter(ipaAdapter);


		//Llamar a doGetConclusionDetail
		if(conclusion!=null)
			MediktorCoreApp.getBO(SessionBO.class).doGetConclusionDetail(conclusion);

		// Tapping the shortened description opens the full text in a separate activity.
		descriptionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToOldWebView();
			}
		});

        return view;
    }

	/**
	 * Passes the whole conclusion as the "conclusion" extra to the activity class returned by
	 * getExtendedClass; does nothing when there is no current activity or no conclusion.
	 */
	private void goToOldWebView(){
		Activity activity = MediktorApp.getInstance().getCurrentActivity();
		if(activity!=null && conclusion != null){
			Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(ConclusionDescriptionActivity.class));
			intent.putExtra("conclusion", conclusion);
			activity.startActivity(intent);
		}
	}

	/**
	 * Recreates the pager adapter only when none exists, then loads the images and sets the
	 * pager's padding and margins.
	 */
	private void checkData() {
        if (ipaAdapter == null) {
            ipaAdapter = MediktorApp.getInstance().getNewInstance(ImagesPagerAdapter.class, new Object[]{getChildFragmentManager()});
            vpImages.setAdapter(ipaAdapter);
        }
        updatePageData();
        setPreviewImages();
	}

	/**
	 * Sets section titles and wires adapters; the symptom and triggering adapters receive this
	 * fragment and an index, 0 and 1, which are the two values toggle acts on.
	 */
	private void initData() {
		tvSpecialties.setText(Utils.getText("tmk159"));
		specialtiesAdapter = MediktorApp.getInstance().getNewInstance(SpecialtiesAdapter.class, new Object[]{getContext()});
		rvSpecialties.setAdapter(specialtiesAdapter);

		tvEpidemology.setText(Utils.getText("tmk162"));

		tvSymptoms.setText(Utils.getText("tmk160"));
		symptomsAdapter = MediktorApp.getInstance().getNewInstance(SymptomsTriggeringAdapter.class, new Class[]{ConclusionDetailFragment.class, int.class}, new Object[]{ConclusionDetailFragment.this, 0});
		rvSymptoms.setAdapter(symptomsAdapter);
		rvSymptoms.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Tapping the section header flips between three and all symptoms and redraws the list.
		rlSymptoms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewmoreSympt = !viewmoreSympt;
				setSymptoms();
			}
		});

		tvTriggering.setText(Utils.getText("tmk161"));
		triggeringAdapter = MediktorApp.getInstance().getNewInstance(SymptomsTriggeringAdapter.class, new Class[]{ConclusionDetailFragment.class, int.class}, new Object[]{ConclusionDetailFragment.this, 1});
		rvTriggering.setAdapter(triggeringAdapter);
		rvTriggering.setLayoutManager(new LinearLayoutManager(getActivity()));
		rlTriggering.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewmoreTrigger = !viewmoreTrigger;
				setTriggering();
			}
		});
	}

    /**
     * Pager height is three quarters of the screen height in dp, never below 180; for example 640
     * gives 480, while 200 gives 150 and is raised to 180.
     */
    private void setImagesHeight() {
        float heightSC = UIUtils.getScreenHeightInDP();
        Utils.getScreenOrientation();

        float altura = heightSC * 3 / 4;
        if (altura < 180)
            altura = 180;

        ViewGroup.LayoutParams layoutParams = vpImages.getLayoutParams();
        layoutParams.height = (int) altura;

        vpImages.setLayoutParams(layoutParams);
    }

    /**
     * Pads the pager so a neighbouring page shows beside the current one.
     */
    private void setPreviewImages() {
        vpImages.setClipToPadding(false);
        final int sepa = UIUtils.dpToPx(16, MediktorApp.getInstance().getAppContext());
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // The first page pads only the right, the last only the left, and middle pages
                // both sides, so the next or previous page peeks in; position 0 is checked first,
                // so a single image counts as a first page.
                int padding = UIUtils.dpToPx(16, MediktorApp.getInstance().getAppContext());
                if (position == 0)
                    vpImages.setPadding(0, 0, padding, 0);
                else if (position == numImages - 1) {
                    vpImages.setPadding(padding, 0, 0, 0);
                } else {
                    vpImages.setPadding(padding, 0, padding, 0);
                }
            }
        });

        // Initial padding before any page is selected: a right-hand peek only when a second page
        // exists.
        if (vpImages.getAdapter().getCount() > 1) {
            vpImages.setPadding(0, 0, sepa, 0);
        } else {
            vpImages.setPadding(0, 0, 0, 0);
        }
        vpImages.computeScroll();

        // 6 dp gap between pages.
        int px = UIUtils.dpToPx(6, MediktorApp.getInstance().getAppContext());
        vpImages.setPageMargin(px);
    }

    /**
     * Shows the pager block and loads images and media files when the conclusion has any images,
     * otherwise hides it; numImages is updated here for the page listener.
     */
    private void updatePageData() {
        setImagesHeight();
        if (conclusion.getImages().size() > 0) {
            if (rlViewPager != null)
                rlViewPager.setVisibility(View.VISIBLE);
            ipaAdapter.setStrings(conclusion.getImages());
            ipaAdapter.setMediaFiles(conclusion.getMediaFileVL());
            numImages = conclusion.getImages().size();
            try {
                ipaAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (rlViewPager != null)
                rlViewPager.setVisibility(View.GONE);
        }
    }

    @Override
	public String getTitle() {
		if (conclusion != null) {
			return conclusion.getDescription();
		} else
			return "";
	}

	/**
	 * op 0 toggles the symptoms list and op 1 the triggering list, matching the indexes given to
	 * their adapters in initData; other values do nothing.
	 */
	public void toggle(int op) {
		switch (op) {
			case 0:
				viewmoreSympt = !viewmoreSympt;
				setSymptoms();
				break;
			case 1:
				viewmoreTrigger = !viewmoreTrigger;
				setTriggering();
				break;
			default:
				//Nothing to do
				break;
		}
	}

	private void loadView(View view, ViewGroup container, LayoutInflater inflater) {
		rlMain = view.findViewById(R.id.rl_main);
		descriptionTitle = view.findViewById(R.id.description_title);
		descriptionText = view.findViewById(R.id.description_text);
		tvExtended = view.findViewById(R.id.tvExtended);
		vpImages = view.findViewById(R.id.vpImages);
		rlViewPager = view.findViewById(R.id.rl_vp);
		rvUrgency = view.findViewById(R.id.urgency);
		tvUrgency = view.findViewById(R.id.urgency_text);
		urgencyIcon1 = view.findViewById(R.id.urgency_1_icon);
		urgencyIcon2 = view.findViewById(R.id.urgency_2_icon);
		urgencyIcon3 = view.findViewById(R.id.urgency_3_icon);
		rvSevFreq = view.findViewById(R.id.severity_frequency);
		tvSeverity = view.findViewById(R.id.severity_text);
		tvFrequency = view.findViewById(R.id.frequency_text);
		rlSpecialties = view.findViewById(R.id.rl_specialties);
		tvSpecialties = view.findViewById(R.id.specialties_title);
		rvSpecialties = view.findViewById(R.id.rv_specialties);
		rlSymptoms = view.findViewById(R.id.rl_symptoms);
		tvSymptoms = view.findViewById(R.id.symptoms_title);
		rvSymptoms = view.findViewById(R.id.rv_symptoms);
		tvSymptomsMore = view.findViewById(R.id.symptoms_view_more);
		rlTriggering = view.findViewById(R.id.rl_triggering);
		tvTriggering = view.findViewById(R.id.triggering_title);
		rvTriggering = view.findViewById(R.id.rv_triggering);
		tvTriggeringMore = view.findViewById(R.id.triggering_view_more);
		rlEpidemology = view.findViewById(R.id.rl_epidemology);
		tvEpidemology = view.findViewById(R.id.epidemology_title);
		tvEpidemologyDesc = view.findViewById(R.id.epidemology_text_1);
	}

	/**
	 * Urgency 0, 1 and 2 light the first, second or third indicator with its own drawable and
	 * leave the others on urgency_circle_0; for example 1 sets tmk144 and lights only the middle
	 * icon. Any other value hides the block.
	 */
	private void setUrgency(){
		rvUrgency.setVisibility(View.VISIBLE);
		switch (this.conclusion.getUrgencyEnum()) {
			case 2:
				tvUrgency.setText(Utils.getText("tmk145"));
				urgencyIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
				urgencyIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
				urgencyIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_3));
				break;
			case 1:
				tvUrgency.setText(Utils.getText("tmk144"));
				urgencyIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
				urgencyIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_2));
				urgencyIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
				break;
			case 0:
				tvUrgency.setText(Utils.getText("tmk142"));
				urgencyIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_1));
				urgencyIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
				urgencyIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.urgency_circle_0));
				break;
			default:
				rvUrgency.setVisibility(View.GONE);
		}
	}
	/**
	 * Both values must be 0 to 2 for the block to show. An unknown frequency or severity hides it,
	 * and the severity switch never makes it visible again, so frequency 5 with severity 1 still
	 * leaves it hidden.
	 */
	private void setSeverityFrequency(){
		rvSevFreq.setVisibility(View.VISIBLE);
		switch (this.conclusion.getFrequencyEnum()) {
			case 0:
				tvFrequency.setText(Utils.getText("tmk147"));
				break;
			case 1:
				tvFrequency.setText(Utils.getText("tmk148"));
				break;
			case 2:
				tvFrequency.setText(Utils.getText("tmk149"));
				break;
			default:
				rvSevFreq.setVisibility(View.GONE);
		}
		switch (this.conclusion.getSeverityEnum()) {
			case 0:
				tvSeverity.setText(Utils.getText("tmk156"));
				break;
			case 1:
				tvSeverity.setText(Utils.getText("tmk157"));
				break;
			case 2:
				tvSeverity.setText(Utils.getText("tmk158"));
				break;
			default:
				rvSevFreq.setVisibility(View.GONE);
		}
	}
	/**
	 * Hides the specialties block when the list is null or empty.
	 */
	private void setSpecialties(){
		SpecialtyVL list = this.conclusion.getSpecialtiesList();
		if(list!=null && list.size()>0){
			rlSpecialties.setVisibility(View.VISIBLE);
			specialtiesAdapter.setItems(list);
			specialtiesAdapter.notifyDataSetChanged();
		}else
			rlSpecialties.setVisibility(View.GONE);
	}
	/**
	 * Lists of more than three symptoms are sorted by probability. Unless expanded, they are cut
	 * to the top three with the tmk163 label; expanded, they show every item with tmk164. Three or
	 * fewer show every item and hide the label, so five items collapsed show the three highest.
	 */
	private void setSymptoms(){
		SymptomTriggeringVL list = this.conclusion.getSymptomsVL();
		if(list!=null && list.size()>0){
			int size = list.size();
			SymptomTriggeringVL listMax = orderSymptomsTriggering(list);
			if(size > 3){
				rlSymptoms.setVisibility(View.VISIBLE);
				if(!viewmoreSympt) {
					tvSymptomsMore.setText(Utils.getText("tmk163"));
					SymptomTriggeringVL listVMore = new SymptomTriggeringVL();
					for(int i=0; i<3; i++){
						listVMore.add(listMax.get(i));
					}
					symptomsAdapter.setItems(listVMore);
				}else{
					tvSymptomsMore.setText(Utils.getText("tmk164"));
					symptomsAdapter.setItems(listMax);
				}
			}else{
				rlSymptoms.setVisibility(View.VISIBLE);
				tvSymptomsMore.setVisibility(View.GONE);
				symptomsAdapter.setItems(listMax);
			}
			symptomsAdapter.notifyDataSetChanged();
		}else
			rlSymptoms.setVisibility(View.GONE);
	}
	/**
	 * Same rules as setSymptoms; in the more-than-three case the label is also made visible here.
	 */
	private void setTriggering(){
		SymptomTriggeringVL list = this.conclusion.getTriggeringVL();
		if(list!=null && list.size()>0){
			int size = list.size();
			SymptomTriggeringVL listMax = orderSymptomsTriggering(list);
			if(size > 3){
				rlTriggering.setVisibility(View.VISIBLE);
				tvTriggeringMore.setVisibility(View.VISIBLE);
				if(!viewmoreTrigger) {
					SymptomTriggeringVL listVMore = new SymptomTriggeringVL();
					for(int i=0; i<3; i++){
						listVMore.add(listMax.get(i));
					}
					triggeringAdapter.setItems(listVMore);
					tvTriggeringMore.setText(Utils.getText("tmk163"));
				}else{
					tvTriggeringMore.setText(Utils.getText("tmk164"));
					triggeringAdapter.setItems(listMax);
				}
			}else{
				rlTriggering.setVisibility(View.VISIBLE);
				tvTriggeringMore.setVisibility(View.GONE);
				triggeringAdapter.setItems(listMax);
			}
			triggeringAdapter.notifyDataSetChanged();
		}else
			rlTriggering.setVisibility(View.GONE);
	}
	/**
	 * Joins the age and gender descriptions with a blank line, using empty text for either one
	 * that is null; the block is hidden only when the joined text is blank after trim. With only
	 * an age text "A", the view shows "A" followed by two line separators.
	 */
	private void setEpidemology(){
		String line = System.getProperty("line.separator");
		String epi1 = "";
		String epi2 = "";
		if(conclusion.getAgeEpidemiologyDescription()!=null)
			epi1 = conclusion.getAgeEpidemiologyDescription();
		if(conclusion.getGenderEpidemiologyDescription()!=null)
			epi2 = conclusion.getGenderEpidemiologyDescription();

		String epiText = epi1 + line + line + epi2;
		if(epiText.trim().equals("")){
			rlEpidemology.setVisibility(View.GONE);
		}else{
			rlEpidemology.setVisibility(View.VISIBLE);

			tvEpidemologyDesc.setText( epiText);
		}
	}


	/**
	 * Sorts the passed list in place, descending by positive probability, and returns that same
	 * reference. For example, 0.2, 0.9, 0.5 becomes 0.9, 0.5, 0.2, and equal values keep their
	 * order because Collections.sort is stable.
	 */
	private SymptomTriggeringVL orderSymptomsTriggering(SymptomTriggeringVL symptomTriggeringVL){
		SymptomTriggeringVL list = new SymptomTriggeringVL();
		// Highest positive probability first
		Comparator cmp = new Comparator<SymptomTriggeringVO>() {
			@Override
			public int compare(SymptomTriggeringVO sym1, SymptomTriggeringVO sym2) {
				return Float.compare(sym2.getPositiveProbability(), sym1.getPositiveProbability());
			}
		};
		Collections.sort(symptomTriggeringVL, cmp);
		list = symptomTriggeringVL;
		return list;
	}

	/**
	 * Needs conclusion set. With an extended description, the title is the short description and
	 * the body is a preview of the extended text followed by the tmk163 label; otherwise the body
	 * is cleared. Images and every section are refreshed afterwards.
	 */
	private void refreshData() {
		if (this.conclusion.isHasDescriptionExtended()) {
			ConclusionVO vo = conclusion;
			if (vo != null) {
				descriptionTitle.setText(vo.getDescription());

				if (conclusion.getDescriptionExtended() != null) {


					String readMore = Utils.getText("tmk163");
					String ext = readMore;


					// Strips HTML to plain text; if it contains '}', only the part from the last
					// '}' on is kept, re-parsed and its first two characters dropped. For example,
					// "Intro {x} Body" leaves "} Body" and then "Body"; text shorter than two
					// characters becomes empty.
					String desc = Html.fromHtml(conclusion.getDescriptionExtended()).toString();
					String desc2 = conclusion.getDescription();
					String descEx = null;
					if (desc != null && desc.length() > 0) {
						int idx = desc.lastIndexOf("}");
						if (idx != -1) {
							int fullLength = desc.length();
							descEx = desc.substring(idx, fullLength);
						}
					}
					if (descEx != null) {
						desc = Html.fromHtml(descEx).toString();

						desc = desc.length() >= 2 ? desc.substring(2) : "";
					}


					// The preview is cut by Utils.getWordsTo with 28, and the appended label is
					// coloured with CCMain from the end of the preview to the end of the joined
					// text.
					String desc3 = Utils.getWordsTo(28, desc);
					SpannableString stext = new SpannableString(desc3);
					SpannableString etext = new SpannableString(ext);
					CharSequence cs = TextUtils.concat(stext, etext);
					Spannable span = UIUtils.changeColor(R.color.CCMain, (SpannedString) cs, stext.length(), cs.length());

					descriptionText.setText(span);

				}
			}

		} else {
			descriptionTitle.setText(this.conclusion.getDescription());
			descriptionText.setText("");
		}
		checkData();

		tvExtended.setText(Utils.getText("tmk163"));

		setUrgency();
		setSeverityFrequency();
		setSpecialties();
		setSymptoms();
		setTriggering();
		setEpidemology();
	}

	/**
	 * Ignores errors and any message other than the exact object sent from onCreateView; on a
	 * match the main layout is shown and filled.
	 */
	@Override
	public void processMessage(RFMessageNotifyParams args, RFMessage msg) {
		super.processMessage(args, msg);
		if (msg.hasError())
			return;
		if (msg == conclusion) {
			if (rlMain != null)
				rlMain.setVisibility(View.VISIBLE);
			refreshData();
		}
	}

	/**
	 * Re-renders from the current conclusion; refreshData does not check it for null.
	 */
	@Override
	public void updateData() {
		super.updateData();
		refreshData();
	}
}

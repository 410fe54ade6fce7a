/*
 * Shows the detail of one conclusion: a title from its description, a text block from its extended
 * description, a strip of images with a large preview, and a list of sections. onCreateView reads
 * the conclusion from the "conclusion" argument, asks SessionBO for its detail and fills the image
 * and section adapters with fixed lists built in place. The image adapter is created with this
 * fragment, and setClicked moves the selection and shows the chosen image in the large view. The
 * fragment subscribes to ConclusionVO messages in onResume and drops all subscriptions in onPause,
 * and updateData copies the extended description into the text view.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.vl.ConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.SingleEnfermedadImageAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.SingleEnfermedadSectionAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistBasicDataAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialtyItemAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.ArrayList;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class DictionarySingleEnfermedadFragment extends GenericFragment {

    public View mainLayout;
    public RecyclerView rvImages, rvSections, rvSpecialties, rvChats;
    public ImageView largeImage;
    public TextView tvDescription;

    public SingleEnfermedadImageAdapter rvImagesAdapter;
    public SingleEnfermedadSectionAdapter rvSectionsAdapter;
    public SpecialtyItemAdapter rvSpecialtiesAdapter;
    public SpecialistBasicDataAdapter rvSpecialistAdapter;

    public ConclusionVO conclusion;

    public List<Drawable> images;

    public int selected = 0;

    // --------------------------------------------------------------------------------------------
    // PRIVATE
    // --------------------------------------------------------------------------------------------
    private void refreshData(ConclusionVO data) {
        // Only stores the given object and updates no view; the text is written by the no-argument
        // refreshData().
        try {
            this.conclusion = data;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // --------------------------------------------------------------------------------------------
    // FRAGMENT FUNCTIONS
    // --------------------------------------------------------------------------------------------

    @Override
    public String getTitle() { return conclusion != null ? conclusion.getDescription() : ""; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_single_enfermedad, container, false);
        largeImage = (ImageView) mainLayout.findViewById(R.id.large_image);
        rvImages = (RecyclerView) mainLayout.findViewById(R.id.rv_images);
        rvSections = (RecyclerView) mainLayout.findViewById(R.id.rv_sections);
        rvSpecialties = (RecyclerView) mainLayout.findViewById(R.id.rv_specialties);
        rvChats = (RecyclerView) mainLayout.findViewById(R.id.rv_chats);
        tvDescription = (TextView) mainLayout.findViewById(R.id.tv_description);

        // Gets the conclusion passed in the arguments
        Bundle arguments = getArguments();
        // Without arguments the field keeps its current value. When the bundle has no "conclusion"
        // entry, an empty ConclusionVO is used so that later code works on an object rather than
        // null.
        if (arguments != null) {
            conclusion = (ConclusionVO) arguments.get("conclusion");
            if (conclusion == null) {
                conclusion = new ConclusionVO();
            }
        }
        // Called on every view creation with whatever conclusion was resolved above.
        MediktorCoreApp.getBO(SessionBO.class).doGetConclusionDetail(conclusion);

        // MOCK DATA!!!!
        int n = 1;
        images = new ArrayList<Drawable>();
        // With n = 1 the loop adds three drawables, so the valid image positions are 0 to 2.
        for (int i=0; i<n; i++) {
            images.add(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.error_doct));
            images.add(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.nocontent_doct));
            images.add(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.mediktor_icon_call));
        }

        n = 3;
        List<String> sections = new ArrayList<String>();
        // Produces "Section 0", "Section 1" and "Section 2".
        for (int i=0; i<n; i++) {
            sections.add("Section " + i);
        }

        n=3;
        List<String> specialties = new ArrayList<String>();
        for (int i=0; i<n; i++) {
            specialties.add("Specialty " + i);
        }

        n=3;
        List<String> doctors = new ArrayList<String>();
        for (int i=0; i<n; i++) {
            doctors.add("Medico " + i);
        }

        // Selection starts at index 0, but the large image stays empty until setClicked runs.
        rvImagesAdapter = MediktorApp.getInstance().getNewInstance(SingleEnfermedadImageAdapter.class, this);
        rvImages.setAdapter(rvImagesAdapter);
        rvImagesAdapter.setItems(images);
        rvImagesAdapter.setSelected(0);
        rvImagesAdapter.notifyDataSetChanged();

        rvSectionsAdapter = MediktorApp.getInstance().getNewInstance(SingleEnfermedadSectionAdapter.class);
        rvSections.setAdapter(rvSectionsAdapter);
        // With nested scrolling turned off, the section list does not scroll on its own, and the
        // enclosing scrolling layout takes the gestures.
        rvSections.setNestedScrollingEnabled(false);
        rvSectionsAdapter.setItems(sections);
        rvSectionsAdapter.notifyDataSetChanged();

        return mainLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops every bus subscription of this fragment, matching the one added in onResume, so no
        // messages arrive while it is paused.
        RFMessageBus.getInstance().unsubscribeAll(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page view under this path on each resume.
        MediktorApp.getInstance().TrackPage("/ConclusionDescription");
        RFMessage.addSubscriberForClass(ConclusionVO.class, this);
    }

    // --------------------------------------------------------------------------------------------
    // GENERIC FRAGMENT FUNCTIONS
    // --------------------------------------------------------------------------------------------
    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);

        // Messages that carry an error are ignored once the base class has seen them.
        if (message.hasError()) {
            return;
        }

        if (message instanceof ConclusionVL) {
            refreshData(conclusion);
        }

    }

    @Override
    public void updateData() {
        super.updateData();
        // Runs after the base update and then writes the extended description into the text view.
        this.refreshData();
    }

    // --------------------------------------------------------------------------------------------
    // MOCK FUNCTIONS
    // --------------------------------------------------------------------------------------------
    public void setClicked(int position) {

        // position indexes into images, so it must lie between 0 and images.size() - 1 (0 to 2
        // here). The adapter highlight is updated before the large image is replaced.
        rvImagesAdapter.setSelected(position);
        rvImagesAdapter.notifyDataSetChanged();
        largeImage.setImageDrawable(images.get(position));
    }

    public void refreshData() {

        try {
            // Leaves the previous text in place when there is no conclusion or no extended
            // description; exceptions are printed and not rethrown.
            if (conclusion != null && conclusion.getDescriptionExtended() != null) {
                tvDescription.setText(conclusion.getDescriptionExtended());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}

/*
 * Shows a VIP patient detail fragment inside a layout that has its own title and subtitle text
 * views. initView finds those views before it navigates to the fragment, and the overridden
 * setTitle and setSubtitle write into them, so titles set later appear in this custom header.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.DetailPatientVIPFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class DetailPatientVIPActivity extends GenericSingleActivity {
    public TextView tvVipTitle;
    public TextView tvVipSubTitle;

    /* ****** */
    /* InitUI */
    /* ****** */

    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.layout_vip_patient);

        initToolbar();

        tvVipTitle = (TextView) findViewById(R.id.tvVipTitle);

        tvVipSubTitle = (TextView) findViewById(R.id.tvVipSubTitle);

        // The fragment is added after the header views are found, so its title updates can reach
        // them.
        navigateTo((MediktorApp.getInstance().getExtendedClass(DetailPatientVIPFragment.class)), false);
    }


    @Override
    public void setTitle(CharSequence titleNew) {
        tvVipTitle.setText(titleNew);
    }

    /**
     * The subtitle line is redirected to the custom header in the same way as the title.
     */
    @Override
    public void setSubtitle(CharSequence subtitleNew) {
        tvVipSubTitle.setText(subtitleNew);
    }


    /* ******************** */
    /* Override Activity    */

    /* ******************** */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(savedInstanceState);
    }

    @Override
    public void updateData() {
        super.updateData();
    }


    @Override
    public void onResume() {
       super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Hosts the optional data fragments and returns the user's answers to the caller. Back presses
 * first pop fragments pushed on the back stack. At the root, saveResult reads the fragment in
 * content_frame and packs its responses, plus variants from the search fragment, into "responses"
 * and "variants" JSON extras. It then finishes the activity with RESULT_OK.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.OptionalDataFragment;
import com.zenrolia.mediktor.mediktorui.fragment.OptionalDataSearchFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class OptionalDataActivity extends GenericSingleActivity
{
    // Constantes
    public static final int PICK_CATEGORY_OPTIONS = 1;


    /**
     * Returns null when content_frame holds no fragment or a fragment of another type.
     */
    public OptionalDataSearchFragment getOptionalDataSearchFragment()
    {
        OptionalDataSearchFragment optionalDataSearchFragment = null;

        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (myFragment instanceof OptionalDataSearchFragment)
        {
            optionalDataSearchFragment = (OptionalDataSearchFragment) myFragment;
        }

        return optionalDataSearchFragment;
    }

    // Methods



    public void initView(Bundle bundle)
    {
        setContentView(R.layout.layout_activity_generic_with_overlay);
        initToolbar();
        navigateTo(MediktorApp.getInstance().getExtendedClass(OptionalDataFragment.class), false);
    }


    @Override
    public void onBackPressed()
    {
        // Back only pops while entries remain. At the root it always finishes with RESULT_OK,
        // never a cancelled result.
        if (getSupportFragmentManager().getBackStackEntryCount()>0)
        {
            super.onBackPressed();
        }
        else
        {
            saveResult();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    public void saveResult()
    {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        GenericVL responses = null;
        GenericVL variants = null;

        // The search fragment supplies both lists, OptionalDataFragment only responses. Any other
        // fragment yields an empty bundle that is still returned as RESULT_OK.
        if (fragment instanceof OptionalDataSearchFragment)
        {
            OptionalDataSearchFragment optionalDataSearchFragment = (OptionalDataSearchFragment) fragment;
            responses = optionalDataSearchFragment.getResponses();
            variants = optionalDataSearchFragment.getVariants();
        }
        else if (fragment instanceof OptionalDataFragment)
        {
            OptionalDataFragment optionalDataSearchFragment = (OptionalDataFragment) fragment;
            responses = optionalDataSearchFragment.getResponses();
        }

        Bundle bundle = new Bundle();

        // A null list leaves its key out of the bundle, so the caller finds no "responses" or
        // "variants" extra, not an empty JSON value.
        if(responses!=null)
        {
            String responsesData = responses.toJsonString();
            bundle.putString("responses", responsesData);
        }

        if(variants!=null)
        {
            String variantsData = variants.toJsonString();
            bundle.putString("variants", variantsData);
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);
        finish();
    }



    @Override
    public void updateData()
    {
        super.updateData();
    }

}

package com.zenrolia.mediktor.mediktorui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenrolia.mediktor.lib.model.vl.MediaFileVL;
import com.zenrolia.mediktor.mediktorui.fragment.ImageViewerFragment;

import java.util.List;

public class ImagesPagerAdapter extends FragmentStatePagerAdapter {

    public List<String> images;
    public MediaFileVL mediaFilesVL;

    public void setStrings(List<String> newImages) {
        this.images = newImages;
    }

    public void setMediaFiles(MediaFileVL mediaFiles){
        mediaFilesVL = mediaFiles;
    }

    public ImagesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages, so a
     * new list replaces pages already on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageViewerFragment fragment = (ImageViewerFragment) super.instantiateItem(container, position);

        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {

        Bundle arguments = new Bundle();
        ImageViewerFragment fragment = new ImageViewerFragment();

        arguments.putString("imageURL", mediaFilesVL.get(position).getMediaURL());
        arguments.putString("copyright", mediaFilesVL.get(position).getCopyright());
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public int getCount() {
        // There are zero pages until setStrings gets a non-null list; for example, three strings
        // give pages 0 to 2.
        if (this.images != null){
            return this.images.size();
        }
        else
            return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}

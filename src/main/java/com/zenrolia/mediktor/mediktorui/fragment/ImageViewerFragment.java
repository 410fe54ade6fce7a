package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.CombinedImageLoaderListener;

public class ImageViewerFragment extends GenericFragment {

    public String imageurl;
    public String copyright;
    public ImageView image;
    public ProgressBar ivProgressBar;
    public TextView tvCopyright;
    public LinearLayout flImageViewContainer;
    public Button btHideBigImage;
    public Dialog dlImageContainer;
    /**
     * Set to true when the large image is first requested and never reset, so later openings reuse
     * whatever the dialog's image view already holds.
     */
    public boolean bigImageLoaded = false;
    public ImageView ivImagenBig;
    public ProgressBar pbImagenBig;
    public TextView tvCopyrightBig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutMain = inflater.inflate(R.layout.images_viewer, container, false);
        image = layoutMain.findViewById(R.id.image_viewer);
        ivProgressBar =  layoutMain.findViewById(R.id.image_viewer_progress_bar);
        tvCopyright = layoutMain.findViewById(R.id.tvCopyright);

        // The dialog content is inflated against the container for layout parameters but is not
        // attached to it; it becomes the dialog's content view below.
        flImageViewContainer = (LinearLayout)inflater.inflate(R.layout.layout_view_pager_container, container, false);
        btHideBigImage = flImageViewContainer.findViewById(R.id.btHideBigImage);


        // One dialog is created per view creation and kept for the fragment's life, which is why
        // showing and dismissing it keeps the loaded large image.
        dlImageContainer = new Dialog(getActivity(), R.style.ThemeTransparent);
        dlImageContainer.setContentView(flImageViewContainer);

        // The open and close animation is set only when the dialog has a window.
        if (dlImageContainer.getWindow() != null) {
            dlImageContainer.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        }

        ivImagenBig = flImageViewContainer.findViewById(R.id.imageViewBig);
        pbImagenBig = flImageViewContainer.findViewById(R.id.pbImagenBig);
        tvCopyrightBig = flImageViewContainer.findViewById(R.id.tvCopyrightBig);

        // The tap reads imageurl when it happens, so the value filled in further down is the one
        // used.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mostrarImagenBig(imageurl);
            }
        });

        btHideBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esconderImagenBig();
            }
        });

        // A tap anywhere on the dialog content closes it, just like the close button.
        flImageViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esconderImagenBig();
            }
        });

        // Both arguments are cast to String, so a value of any other type would throw a
        // ClassCastException here.
        Bundle arguments = getArguments();

        if (arguments != null && arguments.get("imageURL") != null) {
            imageurl = (String)arguments.get("imageURL");
        } else {
            imageurl = "";
        }

        if (arguments != null && arguments.get("copyright") != null) {
            copyright = (String)arguments.get("copyright");
        } else {
            copyright = "";
        }



        return layoutMain;
    }

    @Override
    public void updateData() {
        super.updateData();
        refreshData();
    }

    private void refreshData() {
        // A null or empty URL skips loading and leaves the image view as it was; otherwise the
        // progress bar is handed to the load listener along with the request.
        if (imageurl != null && !imageurl.equals("")) {
            DrawableRequestBuilder<String> drawableRequest = Glide.with(getActivity())
                    .load(GlobalConstants.MEDIA_URL(imageurl));
            // Aplicar listener de carga de Glide
            drawableRequest.listener(new CombinedImageLoaderListener(
                    ivProgressBar));
            // Aplicar imagen
            drawableRequest.into(image);


        }

        if (tvCopyright != null) {

            tvCopyright.setVisibility(View.VISIBLE);

            if (copyright != null) {
                if (!copyright.equals("")) {
                    tvCopyright.setText("©");
                }
                else {
                    tvCopyright.setVisibility(View.GONE);
                }
            }
            else {
                tvCopyright.setVisibility(View.GONE);
            }
        }

    }

    public void esconderImagenBig() {
        // Only hides the dialog; its image stays loaded for the next opening.
        dlImageContainer.dismiss();
    }

    public void mostrarImagenBig(String urlString) {

        // The dialog is shown before the load starts so its progress bar is visible while the
        // image arrives; any exception from the load is logged and the dialog stays open.
        dlImageContainer.show();

        try {
            if (!bigImageLoaded) {
                bigImageLoaded = true;

                DrawableRequestBuilder<String> drawableRequest = Glide.with(getActivity())
                        .load(GlobalConstants.MEDIA_URL(urlString));
                // Aplicar listener de carga de Glide
                drawableRequest.listener(new CombinedImageLoaderListener(pbImagenBig));
                // Aplicar imagen
                drawableRequest.into(ivImagenBig);

                tvCopyrightBig.setText(copyright);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

/*
 * Shows one chat attachment full screen, either a photo in a zoomable image view or a video in a
 * VideoView with playback controls, and offers to open it in another app. onCreateView looks the
 * message up through the message business object by its source and message ids, taken from the
 * saved state first and from the arguments otherwise. If that lookup finds nothing, a message set
 * earlier through setMessage is kept. onSaveInstanceState writes the same two ids back, so a
 * recreated fragment reloads the message instead of keeping the object. The options menu item
 * leads through a yes/no dialog to compartir, which builds a view intent on a content URI for the
 * stored file.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;

public class MediaPreviewFragment extends GenericFragment {

    public View mainLayout;
    public ImageViewTouch ivChatAttachemntBigImage;
    public VideoView vvChatAttachemntBigVideo;
    public MediaController media_Controller;

    /**
     * The message being previewed; it can be set before the view exists, and onCreateView replaces
     * it when the ids in the saved state or arguments resolve to a stored message.
     */
    public MessageVO message;

    public MessageVO getMessage() {
        return message;
    }

    public void setMessage(MessageVO message) {
        this.message = message;
    }

    public MediaPreviewFragment() {

    }

    @Override
    public String getTitle() {
        // Only VIDEO and PHOTO get a localized title; a null message, a null type or either
        // absolute-URL type yields an empty title.
        if (this.message != null && this.message.getType() != null) {
            if (this.message.getType().equals(MessageType.VIDEO)) {
                return Utils.getText("dialog_media_video");
            }

            if (this.message.getType().equals(MessageType.PHOTO)) {
                return Utils.getText("dialog_media_photo");
            }
        }
        return "";
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_media_preview, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opening the file outside the app sits behind a yes/no dialog; only the positive button
        // reaches compartir, and the item is reported as handled whether or not the user confirms.
        if (item.getItemId() == R.id.menu_media_preview_openoutside) {
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setTitle(Utils.getText("alert_title"));
            alertDialog.setIcon(R.drawable.notsecure);
            alertDialog.setMessage(Utils.getText("dialog_open_file_outside"));
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, Utils.getText("si"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                    compartir(message);
                }

            });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, Utils.getText("no"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    alertDialog.dismiss();
                }

            });
            alertDialog.show();

            return true;

        }
        return super.onOptionsItemSelected(item);
    }


    private void compartir(MessageVO message) {

        // The attachment is resolved inside the app's private files directory by the message's
        // system filename, and the MIME type is guessed from that name's extension, so a name
        // ending in ".mp4" maps to "video/mp4".
        File path = new File(MediktorApp.getInstance().getAppContext().getFilesDir(), message.getFilenameForSystem());
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path.getAbsolutePath()));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the receiving app open the content URI, since the file itself sits
        // in private storage.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When the extension gives no type, a wildcard is chosen from the message type; for any
        // type other than these three, mimetype stays null.
        if (mimetype == null) {
            if (message.getType() == MessageType.VIDEO) {
                mimetype = "video/*";
            } else if (message.getType() == MessageType.PHOTO) {
                mimetype = "image/*";
            } else if (message.getType() == MessageType.AUDIO) {
                mimetype = "audio/*";
            }
        }
        // FileProvider turns the private path into a content URI; the authority must match a
        // provider declared for the app, and getUriForFile throws IllegalArgumentException for a
        // file outside the paths that provider exposes.
        intent.setDataAndType(FileProvider.getUriForFile(getActivity(), "com.zenrolia.mediktor.fileprovider", path), mimetype);
        try {
            // The chooser lets the user pick the receiving app each time; if no activity can
            // handle the intent, a short toast is shown and the exception goes no further.
            startActivity(Intent.createChooser(intent, Utils.getText("send_to")));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.no_app_available, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainLayout = inflater.inflate(R.layout.layout_att_media_view, container, false);

        ivChatAttachemntBigImage = mainLayout.findViewById(R.id.ivChatAttachemntBigImage);
        vvChatAttachemntBigVideo = mainLayout.findViewById(R.id.vvChatAttachemntBigVideo);
        // The controller is anchored to the whole layout, so its playback bar overlays the
        // preview.
        media_Controller = new MediaController(getActivity());
        vvChatAttachemntBigVideo.setMediaController(media_Controller);
        media_Controller.setAnchorView(mainLayout);

        // Saved state is used only when it carries a messageId, which onSaveInstanceState writes
        // only when a message existed; otherwise the fragment arguments are read.
        Bundle args = savedInstanceState != null && savedInstanceState.containsKey("messageId") ? savedInstanceState : getArguments();

        if (args != null) {
            try {
                String messageId = args.getString("messageId");
                String sourceId = args.getString("sourceId");

                // Both ids are needed for the lookup; any exception from the business object is
                // printed and swallowed, leaving message unchanged.
                if (messageId != null && sourceId != null) {

                    MessageBO msgBo = MediktorCoreApp.getBO(MessageBO.class);
                    MessageVO message_tmp = msgBo.getMessageWithId(sourceId, messageId);
                    if (message_tmp != null) {
                        this.message = message_tmp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // With no message resolved, the fragment triggers the activity's back navigation and still
        // returns the inflated layout.
        if (this.message == null) {
            getActivity().onBackPressed();
            return mainLayout;
        } else {

            // Playback is stopped and the bitmap cleared before choosing which view to show, so
            // nothing from earlier content stays on screen.
            vvChatAttachemntBigVideo.stopPlayback();
            ivChatAttachemntBigImage.setImageBitmap(null);

            // Local VIDEO and PHOTO read from the file-stream path of the system filename in
            // private storage, while the ABSOLUTE_URL variants use the message body as the
            // address; any other type leaves both views as the layout set them, after clearing.
            if (this.message.getType() != null && this.message.getType() == MessageType.VIDEO) {
                this.ivChatAttachemntBigImage.setVisibility(View.GONE);
                this.vvChatAttachemntBigVideo.setVisibility(View.VISIBLE);
                this.vvChatAttachemntBigVideo.setVideoURI(Uri.parse(MediktorApp.getInstance().getAppContext().getFileStreamPath(message.getFilenameForSystem()).getAbsolutePath()));
                this.vvChatAttachemntBigVideo.start();

            } else if (this.message.getType() == MessageType.PHOTO) {
                this.ivChatAttachemntBigImage.setVisibility(View.VISIBLE);
                this.vvChatAttachemntBigVideo.setVisibility(View.GONE);
                // decodeFile loads the whole bitmap synchronously on this thread and returns null
                // if the file is missing or cannot be decoded, which leaves the image empty.
                ivChatAttachemntBigImage.setImageBitmap(BitmapFactory.decodeFile(MediktorApp.getInstance().getAppContext().getFileStreamPath(message.getFilenameForSystem()).getAbsolutePath()));
                // FIT_TO_SCREEN sets the starting zoom so the whole image fits the view; the user
                // can pinch to zoom from there.
                ivChatAttachemntBigImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

            } else if (this.message.getType() == MessageType.PHOTO_ABSOLUTE_URL) {
                this.ivChatAttachemntBigImage.setVisibility(View.VISIBLE);
                this.vvChatAttachemntBigVideo.setVisibility(View.GONE);
                // Picasso fetches the remote image asynchronously and sets it on the view when it
                // arrives.
                Picasso.get().load(this.message.getBody()).into(ivChatAttachemntBigImage);
                ivChatAttachemntBigImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

            } else if (this.message.getType() == MessageType.VIDEO_ABSOLUTE_URL) {
                this.ivChatAttachemntBigImage.setVisibility(View.GONE);
                this.vvChatAttachemntBigVideo.setVisibility(View.VISIBLE);
                this.vvChatAttachemntBigVideo.setVideoURI(Uri.parse(message.getBody()));
                this.vvChatAttachemntBigVideo.start();
            }
        }
        return mainLayout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/MediaPreview");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the two ids are saved, not the message itself; onCreateView uses them to look the
        // message up again.
        if (message != null) {

            outState.putString("messageId", message.getMessageId());
            outState.putString("sourceId", message.getSourceId());
        }
    }

    @Override
    public void updateData() {
        super.updateData();
    }
}

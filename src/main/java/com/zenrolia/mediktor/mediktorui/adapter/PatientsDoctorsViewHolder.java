/*
 * Binds one relation between two extern users into a list row, showing the other side from the
 * signed-in user's point of view: partners see the destination user, everyone else sees the source
 * user. setExternUser fills the name, secondary line, price or expiry label and avatar, and
 * registers the holder as a subscriber on the user object it displays. processMessage receives
 * updated ExternUserVO messages from that subscription, swaps the matching side of the relation
 * and calls setExternUser again to redraw. Tapping the row opens a patient detail screen for
 * partners or a specialist detail screen for others, using the relation stored by the last bind.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.GoogleInAppBillingBO;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.DetailPatientVIPActivity;
import com.zenrolia.mediktor.mediktorui.activity.SpecialistDetailActivity;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;
import quatavel.controller.RFThreadExecutionMode;

public class PatientsDoctorsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RFMessageReceiver {
    /**
     * Reports itself as active at all times and with priority 0 to the message bus, so neither
     * value changes with the row's state.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    public View rootView;
    public RelativeLayout rl_complete;
    public TextView tvname;
    public TextView tvMail;
    public TextView tvPrice;
    public FrameLayout divider;
    public CircleImageView ivImage;

    /**
     * Child views are looked up once here so each bind only sets values; the whole row is the
     * click target, handled by onClick.
     */
    public PatientsDoctorsViewHolder(View v) {
        super(v);
        this.rootView = v;

        this.rl_complete = (RelativeLayout) this.rootView.findViewById(R.id.rl_complete_card);
        this.tvname = (TextView) this.rootView.findViewById(R.id.tvName);
        this.tvMail = (TextView) this.rootView.findViewById(R.id.tvMail);
        this.tvPrice = (TextView) this.rootView.findViewById(R.id.tvPrice);
        this.divider = (FrameLayout) this.rootView.findViewById(R.id.divider);
        this.ivImage = (CircleImageView) this.rootView.findViewById(R.id.ivMainImage);

        this.context = context;
        this.rootView.setOnClickListener(this);
    }

    /**
     * Does nothing when no activity is current. The whole relation travels as the
     * "externUserExternUser" extra, which putExtra accepts only as a Serializable or Parcelable
     * value.
     */
    private void goToDetailPatientVIP(ExternUserExternUserVO externUser) {
        Activity activity = MediktorApp.getInstance().getCurrentActivity();

        if (activity != null) {
            // The target class is resolved through the app instance rather than used directly.
            Intent i = new Intent(activity, MediktorApp.getInstance().getExtendedClass(DetailPatientVIPActivity.class));
            i.putExtra("externUserExternUser", externUser);
            activity.startActivity(i);
        }
    }

    /**
     * Does nothing when no activity is current. The bundle carries the whole relation, the source
     * user's id and a "products" flag set to "yes"; reading the id requires a non-null source user
     * object.
     */
    private void goToDetailSpecialist(ExternUserExternUserVO externUser) {
        Activity activity = MediktorApp.getInstance().getCurrentActivity();

        if (activity != null) {
            Intent i = new Intent(activity, MediktorApp.getInstance().getExtendedClass(SpecialistDetailActivity.class));
            Bundle bundle = new Bundle();
            bundle.putSerializable("relation",  externUser);
            bundle.putString("externUserId", externUser.getSourceExternUserVO().getExternUserId());
            bundle.putString("products","yes");
            i.putExtras(bundle);
            activity.startActivity(i);
        }
    }

    /**
     * Set by setExternUser and read again by onClick and processMessage, so it always refers to
     * the relation from the most recent bind.
     */
    public ExternUserExternUserVO currentItem;
    public Context context;

    /**
     * Uses the same partner test as setExternUser, so the screen opened matches the side of the
     * relation shown in the row.
     */
    @Override
    public void onClick(View view) {
        if(MediktorApp.getInstance().getExternUser().isPartner()) {
            goToDetailPatientVIP(this.currentItem);
        } else {
            goToDetailSpecialist(currentItem);
        }
    }

    /**
     * Runs on every bind and on every matching update from the bus. All styling is reapplied
     * because the row's views keep whatever an earlier relation left in them.
     */
    public void setExternUser(ExternUserExternUserVO relation) {
        this.currentItem = relation;
        // Drops every subscription from a previous bind before subscribing again below, so updates
        // for a relation this row no longer shows cannot trigger a redraw.
        RFMessageBus.getInstance().unsubscribeAll(this);

        boolean isVIPUser = MediktorApp.getInstance().getExternUser().isPartner();

        // Resets the background and name colour first because the unresolved and blocked branches
        // below change both.
        this.rl_complete.setBackground(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.color.Blanco));
        this.tvname.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.GR1));

        if(isVIPUser) {
            // Subscribing to the displayed user object routes its later updates to processMessage.
            this.currentItem.getDestinationExternUserVO().addSubscriber(this);
            // A null id means the destination user is not resolved yet; the row then shows the
            // tmk174 text with the alternate name and background colours.
            if(this.currentItem.getDestinationExternUserVO().getExternUserId() != null) {
                // Falls back to the getDestinationExternUser() string when the name is null or
                // empty.
                if (this.currentItem.getDestinationExternUserVO().getName() != null && !this.currentItem.getDestinationExternUserVO().getName().equals("")) {
                    this.tvname.setText(this.currentItem.getDestinationExternUserVO().getName());
                } else {
                    this.tvname.setText(this.currentItem.getDestinationExternUser());
                }
                this.tvname.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.GR1));
            } else {
                this.tvname.setText(Utils.getText("tmk174"));
                this.tvname.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Rojo));
                this.rl_complete.setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.NegroTransparent));
            }
            // A blocked relation overrides the name text and colours set above. Any exception
            // thrown by the blocked check is ignored, so the row keeps the values from the
            // previous step.
            try {
                if(this.currentItem.getBlocked()) {
                    this.tvname.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Naranja));
                    this.tvname.setText(Utils.getText("tmk192"));
                    this.rl_complete.setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.NegroTransparent));
                }
            } catch (Exception e) {

            }
            this.tvMail.setText(this.currentItem.getDestinationExternUser());

            // The price comes from the billing business object for the relation's price tier,
            // followed by the tmk191 text; without a tier the label is emptied.
            if(this.currentItem.getPriceTier() != null) {
                String sPrice = MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(this.currentItem.getPriceTier(), true);
                sPrice += " " + Utils.getText("tmk191");
                this.tvPrice.setText(sPrice);
            } else {
                this.tvPrice.setText("");
            }

            // The setTextAppearance(int) overload exists only from API 23; older devices need the
            // overload that takes a Context. The colour is set afterwards because applying a text
            // appearance can replace the text colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.tvPrice.setTextAppearance(R.style.FontStyle_H9);
            } else {
                //noinspection deprecation
                this.tvPrice.setTextAppearance(MediktorApp.getInstance().getAppContext(), R.style.FontStyle_H9);
            }

            this.tvPrice.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.GR2));

        } else {
            // In the non-partner branch the source user is the one displayed, so the subscription
            // goes to it instead.
            this.currentItem.getSourceExternUserVO().addSubscriber(this);
            if(this.currentItem.getSourceExternUserVO().getExternUserId() != null) {
                this.tvname.setText(this.currentItem.getSourceExternUserVO().getName());
            } else {
                this.tvname.setText(Utils.getText("tmk174"));
            }
            // Here the formatted price goes into tvMail, and tvPrice is used for the expiry text;
            // without a tier both are emptied and tvPrice is hidden.
            if(this.currentItem.getPriceTier() != null) {
                String sPrice = MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(this.currentItem.getPriceTier(), true);
                sPrice += " " + Utils.getText("tmk191");
                this.tvMail.setText(sPrice);
            } else {
                this.tvMail.setText("");
                this.tvPrice.setText("");
                this.tvPrice.setVisibility(View.GONE);
            }
            // Tier 0 hides the expiry label. For any other tier the label is shown and cleared,
            // and it gets text only when an expiration date exists, so tier 3 with no date leaves
            // a visible but empty label.
            if(this.currentItem.getPriceTier() != null) {
                if(this.currentItem.getPriceTier() == 0) {
                    this.tvPrice.setVisibility(View.GONE);
                } else {
                    this.tvPrice.setVisibility(View.VISIBLE);
                    this.tvPrice.setText("");
                    Calendar calendar = Calendar.getInstance(); // creates calendar
                    String pattern = "dd/MM/yy";
                    if(this.currentItem.getExpirationDate() != null) {
                        // The date is passed through its string form and parsed as a long, so that
                        // string must be a plain integer of epoch milliseconds or parseLong throws
                        // NumberFormatException.
                        calendar.setTimeInMillis(Long.parseLong(String.valueOf(this.currentItem.getExpirationDate())));
                        String expirationDateStr = (String) DateFormat.format(pattern, calendar.getTime());

                        String expirationText = Utils.getText("tmk204");
                        // The date, formatted as day/month/two-digit year, replaces the
                        // %FECHA_CADUCIDAD% marker inside the tmk204 text.
                        expirationText = Utils.replaceText(expirationText, "%FECHA_CADUCIDAD%", expirationDateStr);

                        this.tvPrice.setText(expirationText);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            this.tvPrice.setTextAppearance(R.style.FontStyle_H12);
                        } else {
                            //noinspection deprecation
                            this.tvPrice.setTextAppearance(MediktorApp.getInstance().getAppContext(), R.style.FontStyle_H12);
                        }

                        this.tvPrice.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.GR2));
                    }
                }
            }


        }
        // Partner rows use only sex-based drawables. The unknown drawable is used when the id or
        // sex is missing or the sex is neither MALE nor FEMALE.
        if(isVIPUser) {
            if(this.currentItem.getDestinationExternUserVO().getExternUserId() != null && this.currentItem.getDestinationExternUserVO().getSex() != null){
                if(this.currentItem.getDestinationExternUserVO().getSex().equals(Sex.MALE)) {
                    this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.male));
                } else {
                    if(this.currentItem.getDestinationExternUserVO().getSex().equals(Sex.FEMALE)) {
                        this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.female));
                    } else {
                        this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.unknown));
                    }
                }
            } else {
                this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.unknown));
            }
        } else {
            // Any exception while reading the image is ignored and treated as no image, which
            // leads to the fallback drawables.
            String externUserImageFace = null;
            try {
                externUserImageFace = this.currentItem.getSourceExternUserVO().getImageFace();
            } catch (Exception e) {

            }
            if(externUserImageFace != null) {
                // A non-null face image is loaded by Glide into the avatar.
                Glide.with(MediktorApp.getInstance().getAppContext()).load(externUserImageFace).into(this.ivImage);
            } else {
                // Clearing cancels a Glide load started by an earlier bind, so a late image cannot
                // replace the drawable set next.
                Glide.clear(this.ivImage);
                if(this.currentItem.getSourceExternUserVO().getExternUserId() != null && this.currentItem.getSourceExternUserVO().getSex() != null){
                    if(this.currentItem.getSourceExternUserVO().getSex().equals(Sex.MALE)) {
                        this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.male));

                    } else {
                        if(this.currentItem.getSourceExternUserVO().getSex().equals(Sex.FEMALE)) {
                            this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.female));

                        } else {
                            this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.unknown));
                        }
                    }
                } else {
                    this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.unknown));
                }
            }
        }

        // The border is reapplied on every bind with a width of 2 dp converted to pixels.
        this.ivImage.setBorderColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.CCMain));
        this.ivImage.setBorderOverlay(true);
        this.ivImage.setBorderWidth(UIUtils.dpToPx(2, MediktorApp.getInstance().getAppContext()));

    }

    /**
     * Asks the bus for main-thread, non-blocking delivery, so processMessage can update views
     * directly.
     */
    @Override
    public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
        return new RFMessageSubscriptionParams(RFThreadExecutionMode.MAINTHREAD_NONBLOCKING);

    }

    /**
     * Progress messages are ignored.
     */
    public void processMessageProgress(RFMessageNotifyParams notifyParams, RFMessage message) {

    }

    /**
     * Messages that carry an error are ignored. For an ExternUserVO, the destination side is
     * replaced when its id matches, otherwise the source side when its id matches. The row is
     * redrawn even when neither side matches.
     */
    @Override
    public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message) {
        if(message.hasError()) {
            return;
        }

        if(message instanceof ExternUserVO) {
            ExternUserVO externUser = (ExternUserVO) message;

            if(this.currentItem != null && this.currentItem.getDestinationExternUserVO() != null && this.currentItem.getDestinationExternUserVO().getExternUserId() != null && externUser.getExternUserId() != null) {
                if(this.currentItem.getDestinationExternUserVO().getExternUserId().equals(externUser.getExternUserId())) {
                    this.currentItem.setDestinationExternUserVO(externUser);
                } else {
                    if(externUser.getExternUserId().equals(this.currentItem.getSourceExternUserVO().getExternUserId())) {
                        this.currentItem.setSourceExternUserVO(externUser);
                    }
                }
            }
            this.setExternUser(this.currentItem);
        }
    }
}

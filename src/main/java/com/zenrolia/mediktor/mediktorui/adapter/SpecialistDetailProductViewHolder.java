/*
 * Shows one product offered by a specialist as a list row. Tapping the row either asks for a chat
 * line about that product or sends an unauthenticated user to sign in. updateData first checks
 * whether the user already administers an active group for this product. If so, the row shows an
 * "active" status. Otherwise it works out a discounted price tier from the relation tier, the
 * signed-in user's tickets and the best admin group the user could upgrade from. When that differs
 * from the shown tier, the shown price is struck through. setExternUserProductFromExternUser must
 * run before a click or a render, since both read the bound product.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.GoogleInAppBillingBO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.RegOrLoginActivity;

/**
 * Each instance is its own click listener, so the bound fields below are what a tap acts on.
 */
public class SpecialistDetailProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * The product being shown, set by setExternUserProductFromExternUser; onClick and updateData
     * both dereference it.
     */
    public ExternUserProductVO externUserProduct;
    public ExternUserVO externUser;

    /**
     * May be null; updateData can overwrite it with the relation fetched from ExternUserBO, or
     * with null when that lookup finds none.
     */
    public ExternUserExternUserVO externUserExternUser;

    public View rootView;

    public TextView tvProductName;
    public TextView tvProductDescription;
    public TextView tvPrice;
    public TextView tvPriceFooter;
    public TextView tvProductStatus;
    public TextView tvPriceHeader;

    /**
     * Looks up the row's text views once and registers the whole row as the click target.
     */
    public SpecialistDetailProductViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;

        tvProductName = (TextView)rootView.findViewById(R.id.tvProductName);
        tvProductDescription = (TextView)rootView.findViewById(R.id.tvProductDescription);
        tvPrice = (TextView)rootView.findViewById(R.id.tvPrice);
        tvPriceHeader = (TextView)rootView.findViewById(R.id.tvPriceHeader);
        tvPriceFooter = (TextView)rootView.findViewById(R.id.tvPriceFooter);
        tvProductStatus = (TextView)rootView.findViewById(R.id.tvProductStatus);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Authenticated path: builds a group value object for a chat line with the product's own
        // user and the product, with the create flag off, and hands it to ExternUserGroupBO.
        if(MediktorApp.getInstance().isAuthenticatedUser()) {

            ExternUserVO externUserVO = externUserProduct.getExternUser();
            ExternUserGroupVO externUserGroupVO = new ExternUserGroupVO();
            externUserGroupVO.setChatLineExternUser(externUserVO);
            externUserGroupVO.setChatLineProduct(externUserProduct);
            externUserGroupVO.setChatLineCreate(false);

            ExternUserGroupBO externUserGroupBO = MediktorCoreApp.getBO(ExternUserGroupBO.class);
            externUserGroupBO.doRequestChatLine(externUserGroupVO);
        } else {

            // Unauthenticated path: opens the login/registration activity resolved through
            // getExtendedClass, with a warning flag and the opening activity's class; if there is
            // no current activity the tap does nothing.
            if (MediktorApp.getInstance().getCurrentActivity() != null) {

                Context context = MediktorApp.getInstance().getCurrentActivity();

                Intent intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(RegOrLoginActivity.class));
                intent.putExtra("showWarning", 1);
                intent.putExtra("openedFrom", MediktorApp.getInstance().getCurrentActivity().getClass());
                context.startActivity(intent);
            }
        }

    }

    /**
     * Keeps all three values for later clicks and renders at once; the adapter calls this on every
     * bind, including recycled holders.
     */
    public void setExternUserProductFromExternUser(ExternUserProductVO externUserProduct, ExternUserVO externUser, ExternUserExternUserVO externUserExternUser) {

        this.externUserProduct = externUserProduct;
        this.externUser = externUser;
        this.externUserExternUser = externUserExternUser;

        // Render data

        updateData();

    }

    public void updateData() {

        tvProductDescription.setText(externUserProduct.getProductDescription());

        tvProductName.setText(externUserProduct.getProductName());

        ExternUserGroupVL externUserGroups = externUser.getActiveGroups();
        // Only active groups where externUser has the ADMIN role count, both for "already owns
        // this product" and for upgrade candidates.
        ExternUserGroupVL externUserGroupsIsAdmin = externUserGroups.filterWhereExternUserIdIsRole(externUser.getExternUserId(), GroupMemberRole.ADMIN);
        ExternUserGroupVO externUserGroupUpgradable = null;

        boolean foundProduct = false;

        // Groups with the same product id set foundProduct; among the rest the highest price tier
        // wins, and on a tie the first one seen is kept. For example, tiers 2, 5, 5 pick the first
        // group with tier 5.
        for(ExternUserGroupVO externUserGroup: externUserGroupsIsAdmin) {

            if(externUserGroup.getProductId().equals(externUserProduct.getProductId())) {
                foundProduct = true;
                continue;
            }

            if (externUserGroupUpgradable == null) {
                externUserGroupUpgradable = externUserGroup;
            } else if (externUserGroup.getPriceTier() > externUserGroupUpgradable.getPriceTier()) {
                externUserGroupUpgradable = externUserGroup;
            }

        }

        // Recycled holders may still carry the 0.3 alpha of an inactive product, so alpha is reset
        // before deciding.
        rootView.setAlpha(1f);

        if(!foundProduct) {

            // Find if is posible to upgrade to advanced payment and price
            if(!externUserProduct.isActive()) {
                rootView.setAlpha(0.3f);
            }

            tvPrice.setVisibility(View.VISIBLE);
            tvPriceFooter.setVisibility(View.VISIBLE);
            tvProductStatus.setVisibility(View.GONE);

            int originalPriceTier = externUserProduct.getPriceTier();

            // Ticket credit of the signed-in user; stays null when there is no user, which skips
            // that discount.
            Integer userCreditPriceTier = null;
            if(MediktorApp.getInstance().getExternUser() != null) {
                userCreditPriceTier = MediktorApp.getInstance().getExternUser().getTickets();
            }
            Integer externUserPriceTier = null;

            // A passed relation is used only if it is active and has a tier. Otherwise the
            // viewer's own relation is fetched and its tier used regardless of its active flag,
            // and 0 when there is none.
            if(externUserExternUser != null && externUserExternUser.isActive() && externUserExternUser.getPriceTier() != null) {
                externUserPriceTier = externUserExternUser.getPriceTier();
            } else {

                externUserExternUser = MediktorCoreApp.getBO(ExternUserBO.class).getMyRelationWith(externUser.getExternUserId());

                if(externUserExternUser != null && externUserExternUser.getPriceTier() != null) {
                    externUserPriceTier = externUserExternUser.getPriceTier();
                } else{
                    externUserPriceTier = 0;
                }

            }

            // Each discount is subtracted and clamped at zero. For example, tier 5 with relation
            // tier 2 gives 3, then 1 ticket gives 2. A relation tier of 0 or less skips the first
            // step.
            int appliedPriceTier = originalPriceTier;

            if(externUserPriceTier > 0) {
                appliedPriceTier = appliedPriceTier - externUserPriceTier;
                appliedPriceTier = Math.max(appliedPriceTier, 0);
            }

            if(userCreditPriceTier != null) {
                appliedPriceTier = appliedPriceTier - userCreditPriceTier;
                appliedPriceTier = Math.max(appliedPriceTier, 0);
            }

            // The comparison price starts from getPriceTierShown, not from the original tier, so a
            // row can show a struck price even without discounts.
            int finalPriceTier = externUserProduct.getPriceTierShown();

            // Upgrade: the row is renamed and the upgradable group's tier is subtracted from both
            // tiers, clamped at zero. For example, applied 2, shown 6 and group tier 3 give 0 and
            // 3.
            if (externUserGroupUpgradable != null) { //upgrade

                if (externUserProduct.getProductUpgradeName() != null) {
                    tvProductName.setText(externUserProduct.getProductUpgradeName());
                } else {
                    // Without a dedicated upgrade name, the localized template has its "%@"
                    // replaced by the product name.
                    String upgradeName = Utils.getText("upgrade_to");
                    upgradeName = Utils.replaceText(upgradeName, "%@", externUserProduct.getProductName());
                    tvProductName.setText(upgradeName);
                }

                appliedPriceTier = appliedPriceTier - externUserGroupUpgradable.getPriceTier();
                appliedPriceTier = (appliedPriceTier > 0) ? appliedPriceTier : 0;

                finalPriceTier = finalPriceTier - externUserGroupUpgradable.getPriceTier();
                finalPriceTier = (finalPriceTier > 0) ? finalPriceTier : 0;

            }

            // Setting price

            String priceString = MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(appliedPriceTier);

            tvPrice.setText(priceString);

            tvPriceHeader.setVisibility(View.GONE);

            // Differing tiers show the shown price struck through in the footer and the paid price
            // in red. Equal tiers hide the footer and colour the price green. The header is hidden
            // in both cases.
            if (appliedPriceTier != finalPriceTier) {

                tvPriceFooter.setVisibility(View.VISIBLE);

                String finalPriceString = MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(finalPriceTier);

                SpannableString spanString = new SpannableString(finalPriceString);
                spanString.setSpan(new StrikethroughSpan(), 0, spanString.length(), 0);

                tvPriceFooter.setText(spanString);

                tvPrice.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.price_button_text_red));

            } else {
                // If resolving the green colour throws, the footer is still hidden and the price
                // keeps its current colour.
                try {
                    tvPriceFooter.setVisibility(View.GONE);
                    tvPrice.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getCurrentActivity(), R.color.price_button_text_green));
                } catch (Exception e) {
                    tvPriceFooter.setVisibility(View.GONE);
                }

            }

        } else {

            // Already owned: all price views are hidden and a localized "active" label is shown
            // instead.
            tvPrice.setVisibility(View.GONE);
            tvPriceFooter.setVisibility(View.GONE);
            tvPriceHeader.setVisibility(View.GONE);

            tvProductStatus.setVisibility(View.VISIBLE);
            tvProductStatus.setText(Utils.getText("activo"));

        }
    }

}

/*
 * Shows one of four kinds of health and wellness cards in a RecyclerView: featured products,
 * featured services, featured service points or reservations. The type passed to the constructor
 * picks the list field to fill, and every other method switches on that same value. getItemCount
 * sizes that list, onCreateViewHolder inflates that card layout and holder, and onBindViewHolder
 * casts the holder back and copies the item at the position into it. Each card's click hands the
 * item's action URL to the caller's OnClickItemListener, and setData swaps the list for the
 * current type.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.AllFeaturesResponse;
import com.quasatix.dkv.api.entity.ReservationsResponse;

import java.util.List;

public class HealthWellnessAdapter extends RecyclerView.Adapter {

    /**
     * Values for type; each one selects a list field, a card layout and a holder class.
     */
    public static final int FEATURES_PRODUCTS = 0;
    public static final int FEATURES_SERVICES = 1;
    public static final int FEATURES_SERVICES_POINTS = 2;
    public static final int FEATURES_RESERVATIONS = 3;
    /**
     * This class assigns only the list that matches type; the other three stay null.
     */
    public List<ReservationsResponse.Reservation> reservations;
    public List<AllFeaturesResponse.FeaturedServicePointsItem> featuredServicePoints;
    public List<AllFeaturesResponse.FeaturedServicesItem> featuredServices;
    public List<AllFeaturesResponse.FeaturedProductsItem> featuredProducts;
    /**
     * Must stay the same once holders exist, because onBindViewHolder casts each holder to the
     * class for the current type.
     */
    public int type;
    public OnClickItemListener listener;

    /**
     * data is cast unchecked: a non-List throws ClassCastException here, while a list of the wrong
     * item class fails only when onBindViewHolder reads an item. data must not be null, since
     * getItemCount calls size on it. A type outside 0 to 3 assigns nothing, and the adapter then
     * shows no rows.
     */
    public HealthWellnessAdapter(Object data, int type, OnClickItemListener listener) {
        this.type = type;
        this.listener = listener;
        switch (type) {
            case FEATURES_PRODUCTS:
                featuredProducts = (List<AllFeaturesResponse.FeaturedProductsItem>) data;
                break;
            case FEATURES_SERVICES:
                featuredServices = (List<AllFeaturesResponse.FeaturedServicesItem>) data;
                break;
            case FEATURES_SERVICES_POINTS:
                featuredServicePoints = (List<AllFeaturesResponse.FeaturedServicePointsItem>) data;
                break;
            case FEATURES_RESERVATIONS:
                reservations = (List<ReservationsResponse.Reservation>) data;
                break;
        }

    }

    /**
     * Example: type FEATURES_SERVICES with three services returns 3, and an unknown type returns
     * 0.
     */
    @Override
    public int getItemCount() {
        switch (type) {
            case FEATURES_PRODUCTS:
                return featuredProducts.size();
            case FEATURES_SERVICES:
                return featuredServices.size();
            case FEATURES_SERVICES_POINTS:
                return featuredServicePoints.size();
            case FEATURES_RESERVATIONS:
                return reservations.size();
        }
        return 0;
    }

    /**
     * Each case reads the item at position from the current list and copies it into the card. The
     * click listener is set again on every bind, so a recycled row always reports the item it now
     * shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        switch (type) {
            case FEATURES_PRODUCTS:
                final AllFeaturesResponse.FeaturedProductsItem productsItem = featuredProducts.get(position);
                ProductsViewHolder productsViewHolder = (ProductsViewHolder) holder;
                // placeholder changes this builder before into starts the load, so the placeholder
                // shows until the image arrives. Calling into on a recycled ImageView also
                // replaces the request left over from its earlier row.
                DrawableRequestBuilder glideBuilder = Glide.with(
                        productsViewHolder.ivLogo.getContext())
                       .load(productsItem.getServiceImage());
                glideBuilder.placeholder(R.drawable.place_holder_products);
               glideBuilder
                       .into(productsViewHolder.ivLogo);
                // Product cards use the service name as the title and show the service point's
                // name and address below it.
                productsViewHolder.tvTitle.setText(productsItem.getServiceName());
                productsViewHolder.tvSubTitle.setText(productsItem.getServicePointName());
                productsViewHolder.tvLocation.setText(productsItem.getServicePointAddress());
                productsViewHolder.tvPrice.setText(productsItem.getPrice());
                productsViewHolder.btBook.setOnClickListener(view -> {
                    listener.onClickProduct(productsItem.getActionUrl());
                });
                break;
            case FEATURES_SERVICES:
                // Service cards read the product getters and show getFromPrice as the price; they
                // have no location line.
                final AllFeaturesResponse.FeaturedServicesItem serviceItem = featuredServices.get(
                        position);
                ServicesViewHolder servicesViewHolder = (ServicesViewHolder) holder;
                DrawableRequestBuilder glideBuilderService = Glide.with(
                        servicesViewHolder.ivLogo.getContext()).load(serviceItem.getProductImage());
                glideBuilderService.placeholder(R.drawable.place_holder_products);
                glideBuilderService.into(servicesViewHolder.ivLogo);
                servicesViewHolder.tvTitle.setText(serviceItem.getProductName());
                servicesViewHolder.tvSubTitle.setText(serviceItem.getProductSpecialtyName());
                servicesViewHolder.tvPrice.setText(serviceItem.getFromPrice());
                servicesViewHolder.btSeeCenter.setOnClickListener(view -> {
                    listener.onClickService(serviceItem.getActionUrl());
                });
                break;
            case FEATURES_SERVICES_POINTS:
                final AllFeaturesResponse.FeaturedServicePointsItem servicePointItem = featuredServicePoints.get(
                        position);
                ServicePointsViewHolder servicePointsViewHolder = (ServicePointsViewHolder) holder;
                DrawableRequestBuilder glideBuilderServicePoint = Glide.with(
                        servicePointsViewHolder.ivLogo.getContext())
                        .load(servicePointItem.getServicePointImage());
                glideBuilderServicePoint.placeholder(R.drawable.place_holder_products);
                glideBuilderServicePoint.into(servicePointsViewHolder.ivLogo);
                servicePointsViewHolder.tvTitle.setText(servicePointItem.getServicePointName());
                servicePointsViewHolder.tvLocation.setText(servicePointItem.getServicePointAddress());
                servicePointsViewHolder.btSeeService.setOnClickListener(view -> {
                    listener.onClickServicePoint(servicePointItem.getActionUrl());
                });
                break;
            case FEATURES_RESERVATIONS:
                // Reservation cards load no image, and their click sits on the view field rather
                // than on a button.
                final ReservationsResponse.Reservation reservation = reservations.get(
                        position);
                ReservationsViewHolder reservationsViewHolder = (ReservationsViewHolder) holder;
                reservationsViewHolder.tvHeader.setText(reservation.getBondTitle());
                reservationsViewHolder.tvNameCenter.setText(reservation.getServicePointName());
                reservationsViewHolder.tvAddress.setText(reservation.getServicePointAddress());
                reservationsViewHolder.tvCodeQr.setText(reservation.getCouponCode());
                reservationsViewHolder.view.setOnClickListener(view -> {
                    listener.onClickReservation(reservation.getActionUrl());
                });
                break;
        }
    }

    /**
     * viewType is ignored and the layout follows type alone, so the adapter has one view type. Any
     * type other than 0 to 2 falls to the reservations layout. attachToRoot is false because
     * RecyclerView attaches the rows itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case FEATURES_PRODUCTS:
                View product = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_products_item, parent, false);
                return new ProductsViewHolder(product);
            case FEATURES_SERVICES:
                View service = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_service_item, parent, false);
                return new ServicesViewHolder(service);
            case FEATURES_SERVICES_POINTS:
                View servicePoint = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_service_point_item, parent, false);
                return new ServicePointsViewHolder(servicePoint);
            case FEATURES_RESERVATIONS:
            default:
                View reservationView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_reservations_item, parent, false);
                return new ReservationsViewHolder(reservationView);
        }
    }

    /**
     * Uses the same unchecked cast as the constructor and replaces only the list for the current
     * type. It does not notify the RecyclerView, so call notifyDataSetChanged or a similar method
     * afterwards for the rows to update.
     */
    public void setData(Object data) {
        switch (type) {
            case FEATURES_PRODUCTS:
                featuredProducts = (List<AllFeaturesResponse.FeaturedProductsItem>) data;
                break;
            case FEATURES_SERVICES:
                featuredServices = (List<AllFeaturesResponse.FeaturedServicesItem>) data;
                break;
            case FEATURES_SERVICES_POINTS:
                featuredServicePoints = (List<AllFeaturesResponse.FeaturedServicePointsItem>) data;
                break;
            case FEATURES_RESERVATIONS:
                reservations = (List<ReservationsResponse.Reservation>) data;
                break;
        }
    }

    /**
     * ButterKnife.bind finds the matching _ViewBinding class by name; that class fills these
     * fields and throws if the row lacks one of the ids.
     */
    public class ProductsViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivLogo;
        public TextView tvTitle;
        public TextView tvSubTitle;
        public TextView tvLocation;
        public TextView tvPrice;
        public Button btBook;

        public ProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ServicesViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivLogo;
        public TextView tvTitle;
        public TextView tvSubTitle;
        public TextView tvPrice;
        public Button btSeeCenter;

        public ServicesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ServicePointsViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivLogo;
        public TextView tvTitle;
        public TextView tvLocation;
        public Button btSeeService;

        public ServicePointsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * view is the area that takes the reservation click.
     */
    public class ReservationsViewHolder extends RecyclerView.ViewHolder {

        public TextView tvHeader;
        public TextView tvNameCenter;
        public TextView tvAddress;
        public TextView tvCodeQr;
        public View view;

        public ReservationsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the action URL of the clicked item; which method fires depends only on the
     * adapter's type.
     */
    public interface OnClickItemListener {

        void onClickProduct(String url);

        void onClickService(String url);

        void onClickServicePoint(String url);

        void onClickReservation(String url);

    }
}

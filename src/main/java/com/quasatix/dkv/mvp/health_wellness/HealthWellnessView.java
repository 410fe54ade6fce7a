/*
 * Lists the callbacks the health and wellness presenter sends to its screen; the
 * ThreadDecoratedView annotation marks it for a decorator such as DecoratedHealthWellnessView,
 * which routes calls through a ThreadSpec.
 */
package com.quasatix.dkv.mvp.health_wellness;

import com.quasatix.dkv.api.entity.AllFeaturesResponse;
import com.quasatix.dkv.api.entity.ReservationsResponse;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * View with methods to bind data and manipulate views.
 */
@ThreadDecoratedView
public interface HealthWellnessView {

	void initUi();

	void updateUiConnectivity(boolean connectivityON);

	void navigateTo(int position);

	void refreshError(String e);

	void onReservationsSuccess(ReservationsResponse response);

	void onReservationsError(String error);

	void onAllFeaturesSuccess(AllFeaturesResponse response);

	void onAllFeaturesError(String error);
}

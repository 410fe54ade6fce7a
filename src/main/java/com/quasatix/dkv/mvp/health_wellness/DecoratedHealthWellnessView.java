/*
 * Wraps a HealthWellnessView so that its callbacks run through a ThreadSpec: every method except
 * initUi packs its arguments into a Runnable and passes it to threadSpec.execute, which later
 * calls the same method on the wrapped view. Arguments are captured as final locals, so the
 * wrapped view gets the values given at call time.
 */
package com.quasatix.dkv.mvp.health_wellness;

import com.quasatix.dkv.api.entity.AllFeaturesResponse;
import com.quasatix.dkv.api.entity.ReservationsResponse;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedHealthWellnessView implements HealthWellnessView {

	/**
	 * The view that does the real work; every call here ends up on it.
	 */
	public final HealthWellnessView undecoratedView;
	/**
	 * Receives each wrapped call as a Runnable; the thread it runs on is up to this spec.
	 */
	public final ThreadSpec threadSpec;

	public DecoratedHealthWellnessView(HealthWellnessView undecoratedView, ThreadSpec threadSpec) {
		this.undecoratedView = undecoratedView;
		this.threadSpec = threadSpec;
	}

	@Override
	public void initUi() {
		// Runs at once on the caller's thread without going through threadSpec, unlike every other
		// method here.
		undecoratedView.initUi();
	}

	@Override
	public void navigateTo(final int position) {
		// The int is captured by the Runnable, so the value passed now is the one delivered later.
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.navigateTo(position);
			}
		});
	}

	@Override
	public void onAllFeaturesError(final String error) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onAllFeaturesError(error);
			}
		});
	}

	@Override
	public void onAllFeaturesSuccess(final AllFeaturesResponse allFeaturesResponse) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onAllFeaturesSuccess(allFeaturesResponse);
			}
		});
	}

	@Override
	public void onReservationsError(final String message) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onReservationsError(message);
			}
		});
	}

	@Override
	public void onReservationsSuccess(final ReservationsResponse reservationsResponse) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onReservationsSuccess(reservationsResponse);
			}
		});
	}

	@Override
	public void refreshError(final String error) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.refreshError(error);
			}
		});
	}

	@Override
	public void updateUiConnectivity(final boolean connectivityOn) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.updateUiConnectivity(connectivityOn);
			}
		});
	}

}

/*
 * Forwards each OnlineAppointmentsView call to a wrapped view. Every call except initUi is wrapped
 * in a Runnable and passed to the shared ThreadSpec, so the wrapped view's code runs on the thread
 * the spec chooses. The wrapper adds no logic: arguments, including null references and boxed
 * Boolean values, reach the wrapped view as given. Because delivery goes through the spec, a
 * caller cannot rely on the wrapped method having finished when its call here returns.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOnlineAppointmentsView implements OnlineAppointmentsView {

	/**
	 * Target of every forwarded call.
	 */
	public final OnlineAppointmentsView undecoratedView;
	/**
	 * Executes the Runnable that each forwarding method builds, and all methods except initUi
	 * depend on it.
	 */
	public final ThreadSpec threadSpec;

	public DecoratedOnlineAppointmentsView(OnlineAppointmentsView view, ThreadSpec threadSpec) {
		this.undecoratedView = view;
		this.threadSpec = threadSpec;
	}

	@Override public void coachAvailable( final AvailableCoachResponse availableCoachResponse ) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.coachAvailable( availableCoachResponse );
			}
		});
	}

	@Override public void coachError( final String errorMessage ) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.coachError( errorMessage );
			}
		});
	}

	/**
	 * Unlike the other methods, this one bypasses threadSpec and calls the wrapped view
	 * synchronously on the caller's thread.
	 */
	@Override public void initUi() {
		undecoratedView.initUi();
	}

	@Override public void navigateTo(final int viewId) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.navigateTo(viewId);
			}
		});
	}

	@Override public void onAuditSendFailed() {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.onAuditSendFailed();
			}
		});
	}

	@Override public void onAuditSendSuccess(final AuditResponse response) {
		this.threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onAuditSendSuccess( response );
			}
		});
	}

	/**
	 * Both flags are boxed Booleans and are passed on without unboxing, so a null reaches the
	 * wrapped view unchanged.
	 */
	@Override public void onOptionSelected(final Boolean isMediktor, final Boolean isCoachAgenda) {
		this.threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onOptionSelected( isMediktor, isCoachAgenda );
			}
		});
	}

	@Override public void refreshError( final String error) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.refreshError(error);
			}
		});
	}

	@Override public void signFamilyMediktor( final MediktorResponse mediktorResponse) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.signFamilyMediktor( mediktorResponse );
			}
		});
	}

	@Override public void signFamilyMediktorError( final String errorMessage ) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.signFamilyMediktorError( errorMessage );
			}
		});
	}

	@Override public void signMediktor( final MediktorResponse mediktorResponse) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.signMediktor( mediktorResponse );
			}
		});
	}

	@Override public void signMediktorError( final String errorMessage ) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.signMediktorError( errorMessage );
			}
		});
	}

	/**
	 * Takes a boxed Boolean, unlike the primitive boolean used by the second-opinion view's
	 * updateUiConnectivity, and passes it through as is.
	 */
	@Override public void updateUiConnectivity(final Boolean isConnected) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.updateUiConnectivity(isConnected);
			}
		});
	}

	@Override public void updateUserLoggerInfo(final UserData userData) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.updateUserLoggerInfo(userData);
			}
		});
	}
}

/*
 * Forwards each view call to a wrapped OnlineAppointmentsSecondOpinionView. Every call except
 * initUi goes through a ThreadSpec, so the wrapped view runs on whatever thread that spec gives
 * its Runnables. Each forwarding method captures its arguments in a new anonymous Runnable and
 * hands it to threadSpec.execute. Nothing is returned to the caller. A caller should not assume
 * the wrapped method has run when a call here returns, since that depends on the spec.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.api.entity.EmailResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOnlineAppointmentsSecondOpinionView implements OnlineAppointmentsSecondOpinionView {

	/**
	 * Receives every forwarded call and is held unchanged for the wrapper's lifetime.
	 */
	public final OnlineAppointmentsSecondOpinionView undecoratedView;
	/**
	 * Chooses the thread each wrapped call runs on. All forwarding methods share it, so calls keep
	 * whatever ordering the spec gives its Runnables.
	 */
	public final ThreadSpec threadSpec;

	public DecoratedOnlineAppointmentsSecondOpinionView(OnlineAppointmentsSecondOpinionView view, ThreadSpec threadSpec) {
		this.undecoratedView = view;
		this.threadSpec = threadSpec;
	}

	/**
	 * Runs directly on the caller's thread and skips threadSpec, so the wrapped view has set up
	 * its UI before this method returns.
	 */
	@Override public void initUi() {
		undecoratedView.initUi();
	}

	/**
	 * Parameters are final so the anonymous Runnable can capture them, and every other forwarding
	 * method here follows the same pattern.
	 */
	@Override public void navigateTo(final int specialityType) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.navigateTo(specialityType);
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

	@Override public void showFamilyDataFetchingError(final String errorMessage) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.showFamilyDataFetchingError(errorMessage);
			}
		});
	}

	@Override public void showQuerySendFailure(final String errorMessage) {
		this.threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.showQuerySendFailure(errorMessage);
			}
		});
	}

	@Override public void showQuerySendSucceeded(final EmailResponse emailResponse) {
		this.threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.showQuerySendSucceeded(emailResponse);
			}
		});
	}

	@Override public void updateFamilyCustomSelectTextView() {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.updateFamilyCustomSelectTextView();
			}
		});
	}

	@Override public void updateFamilyInfo(final FamilyDataEntity registeredFamilyData) {
		this.threadSpec.execute(new Runnable() {
			@Override public void run() {
				undecoratedView.updateFamilyInfo(registeredFamilyData);
			}
		});
	}

	@Override public void updateQueryText(final String query) {
		this.threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.updateQueryText( query );
			}
		});
	}

	@Override public void updateUiConnectivity(final boolean isConnected) {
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

/*
 * Wraps a HealthFolderView so that its callbacks run through a ThreadSpec: each method except
 * initUi builds a Runnable that calls the same method, with the same arguments, on the wrapped
 * view and hands it to threadSpec.execute. Arguments are held by reference in final locals, so
 * lists, arrays and entities are delivered as the same objects, and any change made to them before
 * the Runnable runs is what the wrapped view sees. No state is kept besides the two fields.
 */
package com.quasatix.dkv.mvp.healthfolder;

import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import java.util.List;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedHealthFolderView implements HealthFolderView {

	/**
	 * Receives every call in the end; set once in the constructor and never replaced.
	 */
	public final HealthFolderView undecoratedView;
	/**
	 * Runs each Runnable built here; the thread used is up to this spec.
	 */
	public final ThreadSpec threadSpec;

	public DecoratedHealthFolderView(HealthFolderView undecoratedView, ThreadSpec threadSpec) {
		this.undecoratedView = undecoratedView;
		this.threadSpec = threadSpec;
	}

	@Override
	public void initUi() {
		// Called straight away on the caller's thread, unlike initializeUI just below, which is
		// passed through threadSpec.
		undecoratedView.initUi();
	}

	@Override
	public void initializeUI() {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.initializeUI();
			}
		});
	}

	@Override
	public void updateUiConnectivity(final boolean connectivityON) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.updateUiConnectivity(connectivityON);
			}
		});
	}

	@Override
	public void sendListPosition(final int position) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				// The position is a primitive copied into the Runnable, so it cannot change before
				// delivery.
				undecoratedView.sendListPosition(position);
			}
		});
	}

	@Override
	public void navigateTo(final int position) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.navigateTo(position);
			}
		});
	}

	@Override
	public void refreshError(final String errorCode) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.refreshError(errorCode);
			}
		});
	}

	@Override
	public void showUserLoggedInfo(final UserData userData) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.showUserLoggedInfo(userData);
			}
		});
	}

	@Override
	public void showFamilyInfo(final FamilyDataEntity familyDataEntity) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.showFamilyInfo(familyDataEntity);
			}
		});
	}

	@Override
	public void showFamilyError(final String error) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.showFamilyError(error);
			}
		});
	}

	@Override
	public void familiarNameList(final String[] familiarList) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				// The array itself is passed, not a copy, so edits to its elements before the
				// Runnable runs reach the wrapped view.
				undecoratedView.familiarNameList(familiarList);
			}
		});
	}

	@Override
	public void sendActualFamiliar(final RegisteredFamiliarDataEntity registeredFamiliarDataEntity) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.sendActualFamiliar(registeredFamiliarDataEntity);
			}
		});
	}

	@Override
	public void OnRetrieveLocalDocuments(final List<DocumentDataEntity> documentDataEntityList) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				// The list reference is captured as given; a null list is passed on unchanged and
				// left to the wrapped view.
				undecoratedView.OnRetrieveLocalDocuments(documentDataEntityList);
			}
		});
	}

	@Override
	public void OnRetrieveLocalTypeDocuments(final List<DocumentTypeDataEntity> documentTypeDataList) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.OnRetrieveLocalTypeDocuments(documentTypeDataList);
			}
		});
	}

	@Override
	public void onSuccessDocumentList(final UserDocumentListDataEntity userDocumentListDataEntity) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onSuccessDocumentList(userDocumentListDataEntity);
			}
		});
	}

	@Override
	public void onErrorDocumentList() {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				// Takes no arguments, so the Runnable only forwards the call.
				undecoratedView.onErrorDocumentList();
			}
		});
	}

	@Override
	public void onDownloadDocumentSuccess(final DownloadFileDataEntity downloadFileDataEntity) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onDownloadDocumentSuccess(downloadFileDataEntity);
			}
		});
	}

	@Override
	public void onDownloadDocumentError(final String error) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onDownloadDocumentError(error);
			}
		});
	}

	@Override
	public void onOptionsSelected(final DocumentTypeDataEntity documentTypeDataEntity) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onOptionsSelected(documentTypeDataEntity);
			}
		});
	}

	@Override
	public void onPendingDocumentUploaded(final CreateDocumentDataEntity createDocumentDataModel, final com.quasatix.dkv.entity.PendingDocument pendingDocument) {
		// Both arguments are captured together, so the wrapped view gets the created document and
		// the pending document from the same call.
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				undecoratedView.onPendingDocumentUploaded(createDocumentDataModel, pendingDocument);
			}
		});
	}

	@Override
	public void onPendingDocumentError(final String error) {
		threadSpec.execute(new Runnable() {
			@Override
			public void run() {
				// As with the other error callbacks here, the message is passed on unchanged.
				undecoratedView.onPendingDocumentError(error);
			}
		});
	}
}

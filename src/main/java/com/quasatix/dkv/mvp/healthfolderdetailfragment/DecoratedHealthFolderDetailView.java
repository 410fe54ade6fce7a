/*
 * Wraps a HealthFolderDetailView so that callers, typically a presenter, can invoke view methods
 * without choosing a thread themselves. Each method except initUi packs its call into an anonymous
 * Runnable and hands it to the ThreadSpec, which decides where and when the wrapped view receives
 * it. The two public final fields are the only state, set once in the constructor and shared by
 * every Runnable. Arguments are captured as they are at call time and passed through unchanged.
 */
package com.quasatix.dkv.mvp.healthfolderdetailfragment;

import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import java.util.List;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedHealthFolderDetailView implements HealthFolderDetailView {

  /**
   * Receives every forwarded call. The constructor does not check it for null, so a null here
   * fails with a NullPointerException only when a Runnable runs, or at once for initUi.
   */
  public final HealthFolderDetailView undecoratedView;
  /**
   * Runs each wrapped Runnable. How calls are ordered relative to each other depends entirely on
   * this object, since this class queues nothing itself.
   */
  public final ThreadSpec threadSpec;

  public DecoratedHealthFolderDetailView(HealthFolderDetailView undecoratedView,
      ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  /**
   * Parameters are final so the anonymous Runnable can capture them. Only the array reference is
   * captured, so changes the caller makes to its elements before the Runnable runs are seen by the
   * view.
   */
  @Override public void familiarNameList(final String[] familiarNamesArray) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.familiarNameList(familiarNamesArray);
      }
    });
  }

  @Override public void forceUpdateDocumentList(final DownloadFileDataEntity documentList) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.forceUpdateDocumentList(documentList);
      }
    });
  }

  /**
   * The only method that bypasses threadSpec: it runs synchronously on the caller's thread. If
   * threadSpec defers work, initUi can reach the view ahead of calls made earlier that are still
   * pending.
   */
  @Override public void initUi() {
    undecoratedView.initUi();
  }

  @Override public void initializeDateSelector() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.initializeDateSelector();
      }
    });
  }

  @Override public void initializeUi() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.initializeUi();
      }
    });
  }

  @Override public void navigateTo(final int familiarPosition) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(familiarPosition);
      }
    });
  }

  @Override public void onDeleteDocumentError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onDeleteDocumentError(message);
      }
    });
  }

  @Override public void onDeleteDocumentSuccess(final String documentId) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onDeleteDocumentSuccess(documentId);
      }
    });
  }

  @Override public void onDownloadDocumentError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onDownloadDocumentError(message);
      }
    });
  }


  /**
   * Both flags are forwarded in the same positional order. Because they share a type, swapping
   * them would still compile, so their order must match the interface.
   */
  @Override
  public void onDownloadDocumentSuccess(final DownloadFileDataEntity documentData, final boolean forceOpen,
      final boolean optionSelector) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onDownloadDocumentSuccess(documentData, forceOpen, optionSelector);
      }
    });
  }

  @Override public void onEndOfFilesReached() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onEndOfFilesReached();
      }
    });
  }

  @Override public void onErrorDocumentList(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onErrorDocumentList(message);
      }
    });
  }

  @Override public void onFinalFiles(final UserDocumentListDataEntity files) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onFinalFiles(files);
      }
    });
  }

  @Override public void onLocalDocumentDeleted() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onLocalDocumentDeleted();
      }
    });
  }

  @Override public void onRetrieveAllDocumentsFinal(final UserDocumentListDataEntity userDocumentListDataEntity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onRetrieveAllDocumentsFinal(userDocumentListDataEntity);
      }
    });
  }

  /**
   * The list and the files entity are captured by reference, not copied. Adding to or removing
   * from the list after this call but before the Runnable runs changes what the view receives.
   */
  @Override public void onRetrieveAllDownloadedDocuments(
          final List<DownloadFileDataEntity> documentsDownloaded, final UserDocumentListDataEntity files) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onRetrieveAllDownloadedDocuments(documentsDownloaded, files);
      }
    });
  }

  /**
   * The boolean is copied when captured, so it keeps the value it had at call time even if the
   * caller's variable changes later. The entity is captured by reference.
   */
  @Override public void onRetrieveStoredDocument(final DownloadFileDataEntity optionSelected, final boolean isFinalState) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onRetrieveStoredDocument(optionSelected, isFinalState);
      }
    });
  }

  @Override public void onSuccessDocumentList(final UserDocumentListDataEntity finalFiles, final boolean isFinished) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccessDocumentList(finalFiles, isFinished);
      }
    });
  }

  @Override public void onUserDataNotExist() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onUserDataNotExist();
      }
    });
  }

  @Override public void refreshError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(message);
      }
    });
  }

  @Override public void sendToolbarTitle(final String title) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.sendToolbarTitle(title);
      }
    });
  }

  @Override public void showFamilyError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamilyError(message);
      }
    });
  }

  @Override public void showFamilyInfo(final FamilyDataEntity result) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamilyInfo(result);
      }
    });
  }

  @Override public void showUserLoggedInfo(final UserData userData) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showUserLoggedInfo(userData);
      }
    });
  }

  /**
   * Same wrapping as the other boolean methods. If several connectivity updates are issued
   * quickly, the view sees the last one last only if threadSpec runs Runnables in submission
   * order.
   */
  @Override public void updateUiConnectivity(final boolean isUserConnected) {
      threadSpec.execute(new Runnable() {
        @Override public void run() {
          undecoratedView.updateUiConnectivity(isUserConnected);
        }
      });
  }
}

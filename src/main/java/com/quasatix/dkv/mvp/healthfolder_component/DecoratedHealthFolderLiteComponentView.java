/*
 * Wraps a HealthFolderLiteComponentView so that each view callback except initUi is posted through
 * a ThreadSpec instead of running on the caller's thread. Every wrapped method captures its
 * arguments as final parameters and builds a Runnable that makes the same call, with the same
 * arguments, on the wrapped view. It hands that Runnable to threadSpec.execute. The decorator
 * keeps no state beyond the two fields set in the constructor.
 */
package com.quasatix.dkv.mvp.healthfolder_component;

import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.List;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedHealthFolderLiteComponentView implements HealthFolderLiteComponentView {

  /**
   * The real view that receives every forwarded call; calls made on this decorator reach it only
   * through these methods.
   */
  public final HealthFolderLiteComponentView undecoratedView;
  /**
   * Decides where the forwarded Runnables run; apart from initUi, the decorator never calls the
   * wrapped view outside threadSpec.execute.
   */
  public final ThreadSpec threadSpec;

  public DecoratedHealthFolderLiteComponentView(HealthFolderLiteComponentView undecoratedView,
      ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  /**
   * Unlike the other methods, this forwards straight to the wrapped view on the calling thread
   * without going through threadSpec.
   */
  @Override public void initUi() {
    undecoratedView.initUi();
  }

  @Override public void initializeUI() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.initializeUI();
      }
    });
  }

  @Override public void navigateTo(final int navigationId) {
    // navigationId is final so the anonymous Runnable can capture it; the same pattern lets every
    // argument reach the deferred call unchanged.
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(navigationId);
      }
    });
  }

  @Override public void onErrorDocumentList() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onErrorDocumentList();
      }
    });
  }

  @Override public void onErrorUploadingDocument() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onErrorUploadingDocument();
      }
    });
  }

  @Override public void onFamiliarListSuccess(final List<RegisteredFamiliarDataEntity> familiarList) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onFamiliarListSuccess(familiarList);
      }
    });
  }

  @Override public void onSuccessDocumentList(final List<DocumentTypeDataEntity> documentList) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccessDocumentList(documentList);
      }
    });
  }

  @Override public void onSuccessDocumentSend(final SendFileToDoctorDataEntity send) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccessDocumentSend(send);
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

  @Override public void sendListPosition(final int listPosition) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.sendListPosition(listPosition);
      }
    });
  }

  @Override public void showUserLoggedInfo(final UserData user) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showUserLoggedInfo(user);
      }
    });
  }
}

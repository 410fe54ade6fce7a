/*
 * Wraps an EditFileView and forwards each call to it. Every call except initUi is wrapped in a
 * Runnable and handed to the ThreadSpec, so the wrapped view runs on whatever thread that spec
 * picks. Parameters are declared final so the anonymous Runnables can capture them. Lists and
 * entities are passed on as the same references the caller gave.
 */
package com.quasatix.dkv.mvp.editfile;

import com.quasatix.dkv.entity.EditDocumentDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.ArrayList;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedEditFileView implements EditFileView {

  public final EditFileView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedEditFileView(EditFileView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  /**
   * Called directly rather than through threadSpec, so it runs synchronously on the calling
   * thread.
   */
  @Override public void initUi() {
    undecoratedView.initUi();
  }

  @Override public void initializeFragment() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.initializeFragment();
      }
    });
  }

  @Override public void navigateTo(final int screenNumber) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(screenNumber);
      }
    });
  }

  @Override public void onDocumentEditedError(final String error) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onDocumentEditedError(error);
      }
    });
  }

  @Override public void onDocumentEditedSuccess(final EditDocumentDataEntity result) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onDocumentEditedSuccess(result);
      }
    });
  }

  @Override public void onFamiliarListError() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onFamiliarListError();
      }
    });
  }

  /**
   * The same ArrayList reference reaches the wrapped view, so changes the caller makes before the
   * Runnable runs may be visible to it.
   */
  @Override public void onFamiliarListSuccess(final ArrayList<String> result) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onFamiliarListSuccess(result);
      }
    });
  }

  @Override public void onSubfolderListError() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSubfolderListError();
      }
    });
  }

  @Override public void onSubfolderListSuccess(final ArrayList<String> result) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSubfolderListSuccess(result);
      }
    });
  }

  /**
   * EditFilePresenter passes the fixed text "Token Error" here when a token refresh fails.
   */
  @Override public void refreshError(final String error) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(error);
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

  @Override public void updateUiConnectivity(final boolean connectivity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUiConnectivity(connectivity);
      }
    });
  }
}

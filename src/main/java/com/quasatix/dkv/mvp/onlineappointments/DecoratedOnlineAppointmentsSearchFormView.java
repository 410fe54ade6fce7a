/*
 * Decorator for the appointment search form. Every callback the presenter sends is forwarded with
 * its arguments to the wrapped view: client, family, speciality and province-locality data, their
 * failures, and refresh requests for individual form widgets. Each forward except initUi is
 * wrapped in a Runnable and handed to threadSpec.execute, so the form is touched on the thread
 * that spec picks. initUi runs synchronously on the caller's thread. No state is kept beyond the
 * two final fields set in the constructor.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.List;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOnlineAppointmentsSearchFormView implements OnlineAppointmentsSearchFormView{
  /**
   * The form implementation that performs each forwarded call.
   */
  public final OnlineAppointmentsSearchFormView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedOnlineAppointmentsSearchFormView(OnlineAppointmentsSearchFormView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  /**
   * This is the only method not routed through threadSpec, so the wrapped initUi runs before this
   * method returns.
   */
  @Override
  public void initUi() {
    undecoratedView.initUi();
  }

  @Override
  public void navigateTo(final int whereTo) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.navigateTo(whereTo);
      }
    });
  }

  @Override
  public void onClientDataFailed(final String err) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onClientDataFailed(err);
      }
    });
  }

  @Override
  public void onClientDataRetrieved(final ClientDataEntity data) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onClientDataRetrieved(data);
      }
    });
  }

  /**
   * The selected family member entity is captured by the Runnable and passed on as the same
   * reference.
   */
  @Override
  public void onOptionSelected(final RegisteredFamiliarDataEntity familiar) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onOptionSelected(familiar);
      }
    });
  }

  @Override
  public void onSpecialitiesFailed(final String err) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onSpecialitiesFailed(err);
      }
    });
  }

  /**
   * The list reference is captured, not copied, so any change made to that list before the
   * Runnable runs is what the wrapped view sees.
   */
  @Override
  public void onSpecialitiesRetrieved(final List<SpecialitiesEntity> data) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onSpecialitiesRetrieved(data);
      }
    });
  }

  @Override
  public void refreshError(final String err) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.refreshError(err);
      }
    });
  }

  @Override
  public void showFamilyDataFetchingError(final String err) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.showFamilyDataFetchingError(err);
      }
    });
  }

  /**
   * The parameterless update calls from here on pass no data across threads, so each Runnable
   * needs only the wrapped view reference.
   */
  @Override
  public void updateCenterTextView() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateCenterTextView();
      }
    });
  }

  @Override
  public void updateCityAutoCompleteTextView() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateCityAutoCompleteTextView();
      }
    });
  }

  @Override
  public void updateDoctorTextView() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateDoctorTextView();
      }
    });
  }

  @Override
  public void updateFamilyCustomSelectTextView() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateFamilyCustomSelectTextView();
      }
    });
  }

  /**
   * Family and province-locality entities are forwarded the same way, one Runnable per call with
   * the entity reference captured.
   */
  @Override
  public void updateFamilyInfo(final FamilyDataEntity data) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateFamilyInfo(data);
      }
    });
  }

  @Override
  public void updateProvincesLocalitiesInfo(final ProvinceLocalitiesDataEntity data) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateProvincesLocalitiesInfo(data);
      }
    });
  }

  @Override
  public void updateSearchButton() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateSearchButton();
      }
    });
  }

  @Override
  public void updateSpecialityAutoCompleteTextView() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateSpecialityAutoCompleteTextView();
      }
    });
  }

  @Override
  public void updateSwitch() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateSwitch();
      }
    });
  }

  /**
   * isConnected is copied into the Runnable as its primitive value at call time.
   */
  @Override
  public void updateUiConnectivity(final boolean isConnected) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateUiConnectivity(isConnected);
      }
    });
  }

  @Override
  public void updateUserLoggerInfo(final UserData data) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateUserLoggerInfo(data);
      }
    });
  }

}

/*
 * Drives the FAQ screen through a FaqView from the base Presenter. getFaq sets the activity and
 * reference on the use case and runs it through the invoker. On success the FAQs are grouped by
 * resource id and shown together with the resource list. On a FaqDataError the message is turned
 * by Utils.convertError into the text the view shows. User info and connectivity are passed on in
 * the same way as on the family screen.
 */
package com.quasatix.dkv.mvp.faq;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.FaqDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.get_faqdata.FaqDataError;
import com.quasatix.dkv.usecase.get_faqdata.FaqDataUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaqPresenter extends Presenter<FaqView> {
    public final FaqDataUseCase faqDataUseCase;
    public final Mapper<FaqResponse, ArrayList<FaqDataEntity>> faqMapper;
    public final UseCaseInvoker useCaseInvoker;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;


    public FaqPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker, FaqDataUseCase faqDataUseCase, Mapper<FaqResponse, ArrayList<FaqDataEntity>> mapper, Mapper<UserInfoDataEntity, UserData> mapperUserData) {
        super(viewInjector, FaqView.class);
        this.useCaseInvoker = useCaseInvoker;
        this.faqDataUseCase = faqDataUseCase;
        faqMapper = mapper;
        mMapperUserData = mapperUserData;
    }

    public void connectivityChanged(Boolean hasConnection) {
        getView().updateUiConnectivity(hasConnection);
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void getLoggedUserInfo(Context context) {
        new GetUserDataEntity(
                userInfoDataEntity -> getView().showUserLoggedInfo(mMapperUserData.map(userInfoDataEntity))
        ).execute(context);
    }

    public void getFaq(Activity activity, long reference) {
        // Set before the execution is built and run.
        faqDataUseCase.setParameters(activity, reference);
        // Both arguments to showFaq come from response.getReturnValue().getData(), so the result
        // handler relies on that chain being non-null.
        new UseCaseExecution<>(faqDataUseCase)
                .result(
                        response -> getView().showFaq(generateFaqs(response), response.getReturnValue().getData().getFaqResources())
                )
                .error(FaqDataError.class, useCaseError -> {
                        getView().showFaqError(Utils.convertError(useCaseError.getMessage()));
                })
                .execute(useCaseInvoker);
    }

    /**
     * Each list keeps the response order. For FAQs with resource ids null, 3, null, 3, the result
     * is {-1: [first, third], 3: [second, fourth]}; an empty FAQ list gives an empty map.
     */
    private HashMap<Integer, List<FaqResponse.Faq>> generateFaqs(FaqResponse response) {
        /*
            groups the faqs of the response by resource id
            case resourceId is null => HashMap<-1, faqs>
            case resourceId not null => HashMap<resourceId, faqs>
         */
        HashMap<Integer, List<FaqResponse.Faq>> map = new HashMap<>();
        for (FaqResponse.Faq faq : response.getReturnValue().getData().getFaq()) {
            // A FAQ whose resource id is itself -1 ends up in the same list as the FAQs that have
            // none.
            if (faq.getResourceId() == null) {
                if (!map.containsKey(-1)) {
                    //generate new list with the new faq
                    List<FaqResponse.Faq> list = new ArrayList<>();
                    list.add(faq);
                    map.put(-1, list);
                } else {
                    //adds a new faq to the created list
                    map.get(-1).add(faq);
                }
            } else {
                // getResourceId returns an object that is compared with null, so keys match by
                // equals, and equal ids from different objects share one list.
                if (!map.containsKey(faq.getResourceId())) {
                    //generate new list with the new faq
                    List<FaqResponse.Faq> list = new ArrayList<>();
                    list.add(faq);
                    map.put(faq.getResourceId(), list);
                } else {
                    //adds a new faq to the created list
                    map.get(faq.getResourceId()).add(faq);
                }
            }
        }
        return map;
    }
}

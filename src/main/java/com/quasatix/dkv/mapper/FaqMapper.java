/*
 * Flattens the FAQ list of a FAQ response into an ArrayList of FaqDataEntity objects, each holding
 * question, answer and image path.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.entity.FaqDataEntity;

import java.util.ArrayList;

public class FaqMapper implements Mapper<FaqResponse, ArrayList<FaqDataEntity>>{

    @Override
    public ArrayList<FaqDataEntity> map(FaqResponse faqResponse) {
        // The list is created before the null check. A null response therefore still allocates it,
        // yet returns null rather than this empty list.
        ArrayList<FaqDataEntity> mFaqDataEntity = new ArrayList<>();

        if (faqResponse == null) {
            return null;
        }

        for( FaqResponse.Faq faq : faqResponse.getReturnValue().getData().getFaq()) {
            FaqDataEntity faqDataEntity = new FaqDataEntity();
            faqDataEntity.setAnswer(faq.getAnswer());
            faqDataEntity.setQuestion(faq.getQuestion());
            // The response's image field is stored as the entity's image_path.
            faqDataEntity.setImage_path(faq.getImage());

            mFaqDataEntity.add(faqDataEntity);
        }

        return mFaqDataEntity;
    }
}

package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.Api_ConsentResponse;
import com.quasatix.dkv.entity.ConsentData;

/**
 * Copies the consent text the user is asked to accept, with its version and type.
 */
public class ConsentData_Mapper implements Mapper<Api_ConsentResponse, ConsentData> {

    @Override
    public ConsentData map(Api_ConsentResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }
        Api_ConsentResponse.Data data = responseRemote.getReturnValue().getData();
        return new ConsentData(data.getVersion(), data.getText(), data.getMessage(), data.getUrl(), data.getAcquiescence_type());
    }
}

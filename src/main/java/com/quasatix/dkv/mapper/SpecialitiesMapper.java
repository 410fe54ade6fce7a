/*
 * Converts a specialities API response into a list of speciality entities. It copies id, name,
 * abbreviation, active flag and code from each element of the return-value data list.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.entity.SpecialitiesEntity;

import java.util.ArrayList;
import java.util.List;

public class SpecialitiesMapper implements Mapper<SpecialitiesResponse,List<SpecialitiesEntity>> {
    //region CONSTRUCTORES
    public SpecialitiesMapper() {}//endregion

    //region METODOS
    @Override
    public List<SpecialitiesEntity> map(SpecialitiesResponse clsRemoteEntity) {
        // A null response returns null, while an empty data list returns an empty list. The output
        // has one entity per element, in the response's order.
        if (clsRemoteEntity == null) {
            return null;
        }

        List<SpecialitiesEntity> lclsSpecialities = new ArrayList<>();
        for(SpecialitiesResponse.Data data : clsRemoteEntity.getReturnValue().getData()){

            SpecialitiesEntity lclsSpecialitiesEntity = new SpecialitiesEntity();

            lclsSpecialitiesEntity.setId(data.getId());
            lclsSpecialitiesEntity.setName(data.getName());
            lclsSpecialitiesEntity.setAbbreviation(data.getAbbreviation());
            lclsSpecialitiesEntity.setActive(data.getActive());
            lclsSpecialitiesEntity.setCode(data.getCode());

            lclsSpecialities.add(lclsSpecialitiesEntity);
        }

        return lclsSpecialities;
    }//endregion
}

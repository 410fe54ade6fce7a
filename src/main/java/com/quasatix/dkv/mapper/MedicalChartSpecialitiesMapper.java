/*
 * Converts a medical-chart specialities API response into a list of speciality data entities. It
 * walks the data list under the response's return value and copies abbreviation, active flag,
 * code, id and name from each element into a new entity.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.MedicalChartSpecialitiesResponse;
import com.quasatix.dkv.entity.MedicalChartSpecialityDataEntity;

import java.util.ArrayList;
import java.util.List;

public class MedicalChartSpecialitiesMapper implements Mapper<MedicalChartSpecialitiesResponse, List<MedicalChartSpecialityDataEntity>> {
    //region CONSTRUCTORES
    public MedicalChartSpecialitiesMapper() { }//endregion

    //region METODOS
    @Override
    public List<MedicalChartSpecialityDataEntity> map(MedicalChartSpecialitiesResponse clsRemoteEntity) {
        // A null response yields null rather than an empty list, so callers must tell the two
        // apart. A response whose data list is empty yields an empty list.
        if (clsRemoteEntity == null) {
            return null;
        }

        List<MedicalChartSpecialityDataEntity> lclsSpecialityDataEntity = new ArrayList<>();
        // The output keeps the order of the response list, with exactly one new entity per
        // element.
        for(MedicalChartSpecialitiesResponse.Speciality lclsSpeciality : clsRemoteEntity.getReturnValue().getData()){

            MedicalChartSpecialityDataEntity lclsSpecialyDataEntity;
            lclsSpecialyDataEntity = new MedicalChartSpecialityDataEntity();

            lclsSpecialyDataEntity.setAbbreviation(lclsSpeciality.getAbbreviation());
            lclsSpecialyDataEntity.setActive(lclsSpeciality.getActive());
            lclsSpecialyDataEntity.setCode(lclsSpeciality.getCode());
            lclsSpecialyDataEntity.setId(lclsSpeciality.getId());
            lclsSpecialyDataEntity.setName(lclsSpeciality.getName());

            lclsSpecialityDataEntity.add(lclsSpecialyDataEntity);
        }

        return lclsSpecialityDataEntity;
    }//endregion
}

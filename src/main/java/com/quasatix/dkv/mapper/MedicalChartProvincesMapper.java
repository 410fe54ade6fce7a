/*
 * Converts a provinces response into a list of MedicalChartProvinceDataEntity, each carrying a
 * description, an id and its localities. map walks the provinces, and for each one it calls
 * findLocalities with the whole province list and that province's id. findLocalities then gathers
 * the localities of every province carrying that id.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.MedicalChartProvincesResponse;
import com.quasatix.dkv.entity.MedicalChartLocalityDataEntity;
import com.quasatix.dkv.entity.MedicalChartProvinceDataEntity;

import java.util.ArrayList;
import java.util.List;

public class MedicalChartProvincesMapper implements Mapper<MedicalChartProvincesResponse, List<MedicalChartProvinceDataEntity>> {

    @Override
    public List<MedicalChartProvinceDataEntity> map(MedicalChartProvincesResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }
        List<MedicalChartProvinceDataEntity> provinces = new ArrayList<>();
        for (MedicalChartProvincesResponse.Province provinceDataRemote : responseRemote.getReturnValue().getData()) {
            MedicalChartProvinceDataEntity medicalChartProvinceDataEntity = new MedicalChartProvinceDataEntity();
            medicalChartProvinceDataEntity.setDescription(provinceDataRemote.getDescription());
            medicalChartProvinceDataEntity.setId(provinceDataRemote.getId());
            // Each call scans the entire province list again, so the total work grows with the
            // square of the province count.
            medicalChartProvinceDataEntity.setLocalities(findLocalities(responseRemote.getReturnValue().getData(),provinceDataRemote.getId()));
            provinces.add(medicalChartProvinceDataEntity);
        }
        return provinces;
    }

    public final List<MedicalChartLocalityDataEntity> findLocalities(List<MedicalChartProvincesResponse.Province> provinces, int idProvince) {
        List<MedicalChartLocalityDataEntity> localities = new ArrayList<>();
        for (MedicalChartProvincesResponse.Province provinceDataRemote: provinces) {
            // For example, if id 7 appears on two provinces with two and one localities, both
            // mapped provinces get all three localities; with unique ids, each gets only its own.
            // The remote id is converted with intValue for this comparison.
            if(provinceDataRemote.getId().intValue()==idProvince) {
                for(MedicalChartProvincesResponse.Locality localityDataRemote : provinceDataRemote.getLocalities()) {
                    MedicalChartLocalityDataEntity medicalChartLocalityDataEntity = new MedicalChartLocalityDataEntity();
                    medicalChartLocalityDataEntity.setDescription(localityDataRemote.getDescription());
                    medicalChartLocalityDataEntity.setId(localityDataRemote.getId());
                    // Each locality keeps the idProvince given in the response, not the id it was
                    // matched by.
                    medicalChartLocalityDataEntity.setIdProvince(localityDataRemote.getIdProvince());
                    localities.add(medicalChartLocalityDataEntity);
                }
            }
        }
        return localities;
    }

}

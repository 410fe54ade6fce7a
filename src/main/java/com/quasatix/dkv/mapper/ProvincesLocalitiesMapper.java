/*
 * Builds a provinces-with-localities entity from an API response. map walks each province record,
 * copies its id and description, and calls mapLocalities to turn that record's nested localities
 * into a list. It then stores the whole province list on one wrapper entity.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.entity.LocalityDataEntity;
import com.quasatix.dkv.entity.ProvinceDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;

import java.util.ArrayList;
import java.util.List;

public class ProvincesLocalitiesMapper implements Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> {
    //region CONSTRUCTORES
    public ProvincesLocalitiesMapper() { }//endregion

    //region METODOS
    @Override
    public ProvinceLocalitiesDataEntity map(ProvincesLocalitiesResponse clsRemoteEntity) {

        // Only a null response short-circuits to null. Otherwise a wrapper is returned, holding an
        // empty province list when the data list is empty.
        if (clsRemoteEntity == null) {
            return null;
        }

        ProvinceLocalitiesDataEntity clsProvincesLocalities = new ProvinceLocalitiesDataEntity();
        List<ProvinceDataEntity> lclsProvinces = new ArrayList<>();

        for (ProvincesLocalitiesResponse.Data lclsData : clsRemoteEntity.getReturnValue().getData()) {

            ProvinceDataEntity lclsProvinceDataEntity = new ProvinceDataEntity();

            lclsProvinceDataEntity.setId(lclsData.getId());
            lclsProvinceDataEntity.setNombreProvincia(lclsData.getDescription());
            // Each province gets the fresh list that mapLocalities creates on every call, so
            // province entities never share a locality list.
            lclsProvinceDataEntity.setListaCiudades(mapLocalities(lclsData.getLocalities()));
            lclsProvinces.add(lclsProvinceDataEntity);
        }

        clsProvincesLocalities.setListaProvincias(lclsProvinces);
        return clsProvincesLocalities;
    }

    public final List<LocalityDataEntity> mapLocalities (List<ProvincesLocalitiesResponse.Locality> clsRemoteLocalityEntity){

        List<LocalityDataEntity> lclsCities = new ArrayList<>();

        // Null or empty input gives an empty list, not null, so a province with no localities
        // still carries a usable list. Localities keep their input order.
        if(clsRemoteLocalityEntity != null && clsRemoteLocalityEntity.size()>0) {

            for (ProvincesLocalitiesResponse.Locality lclsLocality : clsRemoteLocalityEntity) {

                LocalityDataEntity lclsLocalityDataEntity = new LocalityDataEntity();

                lclsLocalityDataEntity.setId(lclsLocality.getId());
                lclsLocalityDataEntity.setIdProvicia(lclsLocality.getIdProvince());
                lclsLocalityDataEntity.setNombreLocalidad(lclsLocality.getDescription());

                lclsCities.add(lclsLocalityDataEntity);
            }
        }

        return lclsCities;
    }//endregion
}

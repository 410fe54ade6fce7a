/*
 * Top-level holder for listaProvincias, a list of ProvinceDataEntity items that each carry their
 * own listaCiudades; it is null until set.
 */
package com.quasatix.dkv.entity;

import java.util.List;

public class ProvinceLocalitiesDataEntity {

    public List<ProvinceDataEntity> listaProvincias;

    public List<ProvinceDataEntity> getListaProvincias() {
        return listaProvincias;
    }

    public void setListaProvincias(List<ProvinceDataEntity> listaProvincias) {
        this.listaProvincias = listaProvincias;
    }
}

/*
 * Holds an id, the nombreProvincia text and a listaCiudades list of LocalityDataEntity items, with
 * accessors that pass values through unchanged.
 */
package com.quasatix.dkv.entity;

import java.util.List;

public class ProvinceDataEntity {

    public int id;
    public String nombreProvincia;
    /**
     * Null until set; setListaCiudades stores the given list reference, so later edits to that
     * list show here.
     */
    public List<LocalityDataEntity> listaCiudades;

    public int getId() {
        return id;
    }

    public List<LocalityDataEntity> getListaCiudades() {
        return listaCiudades;
    }

    public String getNombreProvincia() {
        return nombreProvincia;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListaCiudades(List<LocalityDataEntity> listaCiudades) {
        this.listaCiudades = listaCiudades;
    }

    public void setNombreProvincia(String nombreProvincia) {
        this.nombreProvincia = nombreProvincia;
    }
}

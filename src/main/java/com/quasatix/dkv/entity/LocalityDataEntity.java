/*
 * Plain holder for a locality: an id, the id of its province and a name, stored as public fields
 * with pass-through accessors.
 */
package com.quasatix.dkv.entity;

public class LocalityDataEntity {

    /**
     * Fields are primitive int, so an unset id reads as 0 and can never be null, unlike the
     * Integer ids in the other entities.
     */
    public int id;
    public int idProvicia;
    public String nombreLocalidad;

    public int getId() {
        return id;
    }

    public int getIdProvicia() {
        return idProvicia;
    }

    public String getNombreLocalidad() {
        return nombreLocalidad;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdProvicia(int idProvicia) {
        this.idProvicia = idProvicia;
    }

    public void setNombreLocalidad(String nombreLocalidad) {
        this.nombreLocalidad = nombreLocalidad;
    }

}

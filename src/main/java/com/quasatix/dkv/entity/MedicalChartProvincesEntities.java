/*
 * Models a response made of a message and a list of provinces, where each province holds its own
 * list of localities. Province and Locality are nested inside this class. No field carries
 * serialization annotations, so any name-based mapper has to match keys to the field names exactly
 * as written. Accessors pass stored references through unchanged.
 */
package com.quasatix.dkv.entity;

import java.util.List;

public class MedicalChartProvincesEntities {

    public String message;

    public List<Province> data = null;

    public List<Province> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<Province> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Province is declared as a non-static inner class, so creating one with new needs an
     * enclosing MedicalChartProvincesEntities instance, as in outer.new Province().
     */
    public class Province {

        public String description;
        public Integer id;

        public List<Locality> localities;


        public String getDescription() {
            return description;
        }

        public Integer getId() {
            return id;
        }

        public List<Locality> getLocalities() {
            return localities;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLocalities(List<Locality> localities) {
            this.localities = localities;
        }

    }

    public class Locality {

        public String description;
        public Integer id;
        /**
         * idProvince repeats the parent province's id, and nothing here keeps the two in step when
         * a locality is moved or edited.
         */
        public Integer idProvince;

        public String getDescription() {
            return description;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIdProvince() {
            return idProvince;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIdProvince(Integer idProvince) {
            this.idProvince = idProvince;
        }
    }

}

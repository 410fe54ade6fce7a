/*
 * Plain holder for a client's card numbers, dni, family number and networks, each read or replaced
 * directly through its accessor with no checks.
 */
package com.quasatix.dkv.entity;

import java.util.List;

public class ClientDataEntity {
    /**
     * Null until set, so callers must check for null before iterating; setCardsNumber keeps the
     * given list itself.
     */
    public List<String> cardsNumber = null;
    public String dni;
    public String familyNumber;
    /**
     * Networks is one string, not a list, so any multiple values stay packed in the text as
     * received.
     */
    public String networks;

    public List<String> getCardsNumber() {
        return cardsNumber;
    }

    public String getDni() {
        return dni;
    }

    public String getFamilyNumber() {
        return familyNumber;
    }

    public String getNetworks() {
        return networks;
    }

    public void setCardsNumber(List<String> cardsNumber) {
        this.cardsNumber = cardsNumber;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setFamilyNumber(String familyNumber) {
        this.familyNumber = familyNumber;
    }

    public void setNetworks(String networks) {
        this.networks = networks;
    }
}

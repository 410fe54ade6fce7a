/*
 * Converts family-relation labels in Spanish or English to numeric codes 1 to 7 and back to
 * localized string resources. It also maps gender labels to and from "SEXOM" and "SEXOF" and sets
 * one parent id on every entity of a familiar list. Code 0 marks an unrecognized relation and
 * reads back as an empty string.
 */
package com.quasatix.dkv.general.utils;

import android.content.Context;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

import java.util.List;

public class FamilyUtil {

    /**
     * Matching is exact and case sensitive; null gives 7, the same as Otros or Others, while any
     * other unknown label gives 0.
     */
    public static int toRelationCode(String relation) {
        if (relation == null) return 7;
        switch (relation) {
            case "Cónyuge":
            case "Partner":
                return 1;
            case "Hijo":
            case "Son":
                return 2;
            case "Hija":
            case "Daughter":
                return 3;
            case "Padre":
            case "Father":
                return 4;
            case "Madre":
            case "Mother":
                return 5;
            case "Familiar":
            case "Family":
                return 6;
            case "Otros":
            case "Others":
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Codes 1 to 7 return localized labels through the context, and 0 or any other code gives an
     * empty string; a null relation therefore reads back as the others label.
     */
    public static String getRelationName(Context context, int code) {
        switch (code) {
            case 0:
                return "";
            case 1:
                return context.getString(R.string.partner);
            case 2:
                return context.getString(R.string.son);
            case 3:
                return context.getString(R.string.daughter);
            case 4:
                return context.getString(R.string.father);
            case 5:
                return context.getString(R.string.mother);
            case 6:
                return context.getString(R.string.family);
            case 7:
                return context.getString(R.string.others);
        }

        return "";
    }

    /**
     * Only an exact match with the localized male label gives SEXOM, and every other value gives
     * SEXOF; a null gender throws a NullPointerException.
     */
    public static String getGenderCode(Context context, String gender) {

        if (gender.equals(context.getString(R.string.gender_m))) {
            return "SEXOM";
        } else {
            return "SEXOF";
        }
    }

    /**
     * Anything other than exactly SEXOM reads as the female label; null throws.
     */
    public static String getGenderName(Context context, String gender) {
        if (gender.equals("SEXOM")) {
            return context.getString(R.string.gender_m);
        } else {
            return context.getString(R.string.gender_f);
        }
    }


    /**
     * Changes the given entities in place and returns the same list object; a null list throws
     * when iterated.
     */
    public static List<FamiliarDataEntity> assignFatherMsadId(List<FamiliarDataEntity> familiars,
                                                              int fatherMsadId) {

        for (FamiliarDataEntity familiar : familiars) {
            familiar.setFatherMsadId(fatherMsadId);
        }

        return familiars;
    }

    /**
     * Same in-place update for registered familiars.
     */
    public static List<RegisteredFamiliarDataEntity> assignRegisteredFatherMsadId(List<RegisteredFamiliarDataEntity> familiars,
                                                              int fatherMsadId) {

        for (RegisteredFamiliarDataEntity familiar : familiars) {
            familiar.setFatherMsadId(fatherMsadId);
        }

        return familiars;
    }


}

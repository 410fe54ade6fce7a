/*
 * Serializes lists of Profile to JSON and reads them back, sharing one static Gson instance across
 * all calls.
 */
package com.quasatix.dkv.general.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quasatix.dkv.api.entity.Profile;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ProfileConverter {

    public static Gson gson = new Gson();

    public static String toJson(List<Profile> profiles) {

        return gson.toJson(profiles);

    }


    public static List<Profile> fromJson(String profileJson) {

        // A null string yields an empty immutable list instead of reaching Gson.
        if (profileJson == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken subclass keeps the List<Profile> element type, so Gson builds
        // Profile objects.
        Type listType = new TypeToken<List<Profile>>() {
        }.getType();
        return gson.fromJson(profileJson, listType);
    }
}

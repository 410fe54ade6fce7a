package com.zenrolia.mediktor.lib.model.data.helper;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Database configuration util to save annotated classes configuration to classpath to increase
 * application speed and avoid reflection
 */
public class DatabaseConfigUtil extends OrmLiteConfigUtil {

    /**
     * Rerun after changing any annotated field. DatabaseHelper loads this output as
     * R.raw.ormlite_config.
     */
    public static void main(String[] args) throws IOException, SQLException {
        writeConfigFile("ormlite_config.txt");
    }

}

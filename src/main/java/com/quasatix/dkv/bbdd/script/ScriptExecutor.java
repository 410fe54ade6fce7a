/*
 * Runs the registered Script objects one version at a time, starting just after a given version
 * and stopping at the first version that has no script.
 */
package com.quasatix.dkv.bbdd.script;

import android.util.SparseArray;

import net.sqlcipher.database.SQLiteDatabase;

public class ScriptExecutor {


  public SparseArray<Script> scripts = new SparseArray<>();

  public ScriptExecutor(SQLiteDatabase database) {
  }

  public void runScriptsAfter(int firstVersion) {
    // Example: with scripts under keys 3, 4 and 6 and firstVersion 2, this runs 3 and then 4,
    // stops because 5 is absent, and never reaches 6.
    while (scripts.indexOfKey(firstVersion + 1) >= 0) {
      scripts.get(firstVersion + 1).run();
      firstVersion++;
    }
  }
}

/*
 * One unit of database work, which ScriptExecutor runs for a single version step.
 */
package com.quasatix.dkv.bbdd.script;

public interface Script {

  void run();

}

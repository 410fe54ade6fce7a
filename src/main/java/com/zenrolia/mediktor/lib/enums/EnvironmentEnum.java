/*
 * Names the backend environments; MediktorConfig falls back to DEV.
 */
package com.zenrolia.mediktor.lib.enums;

public enum EnvironmentEnum {
	LOCAL_ROGER,
	LOCAL_RANDOM,
	AMAZON_WS,
	DEV_LOCAL,
	DEV,
	INT_LOCAL,
	INT,
	PRO,
	LOCAL_DANI,
	WORKBENCH
}

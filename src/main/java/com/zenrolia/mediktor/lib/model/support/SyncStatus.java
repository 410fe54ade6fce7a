/*
 * Lists three synchronization states; the constants carry no values.
 */
package com.zenrolia.mediktor.lib.model.support;

public enum SyncStatus {
	Synchronized, Sent, NotSent; 
	
	private SyncStatus() {}
}

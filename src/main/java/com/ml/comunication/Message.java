/*
 * Generic message wrapper whose payload type is fixed by each implementation.
 */
package com.ml.comunication;

public interface Message<T>
{
	public T getMessageInfo();
}

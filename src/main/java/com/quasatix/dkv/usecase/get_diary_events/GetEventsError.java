/*
 * Error result for the diary event list, carrying a message that is either the server's text or
 * the code "10000".
 */
package com.quasatix.dkv.usecase.get_diary_events;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class GetEventsError implements UseCaseError
{
    public String message;

    public GetEventsError(String message)
    {
        this.message = message;
    }

    public GetEventsError()
    {
        super();
    }

    public String getMessage()
    {
        return message;
    }
}

/*
 * Error result for creating a coach case, holding an optional message that getMessage reads back;
 * the no-argument form leaves it null.
 */
package com.quasatix.dkv.usecase.get_create_coach;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class CreateCoachError implements UseCaseError
{
    public String message;

    public CreateCoachError(String message)
    {
        this.message = message;
    }

    public CreateCoachError()
    {
        super();
    }

    public String getMessage()
    {
        return message;
    }
}

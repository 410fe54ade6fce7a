package com.raldavex.ivs_core.domain.usecase;

import arrow.core.Either;

import com.raldavex.ivs_core.domain.Failure;

/**
 * Type here is a type parameter. Inside this class it shadows the model class of the same name.
 */
public abstract class UseCase<Type, Params> {

    // Invokes the use case, passing null params when bit 0 of the mask is set.
    public static Either invokeWithDefaults(UseCase useCase, Object params, int mask, Object handler) {
        // A non-null handler always throws, so only the null case reaches invoke.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Only bit 0 is read. For example, mask 3 also passes null, while mask 2 passes params
        // through.
        return useCase.invoke((mask & 1) != 0 ? null : params);
    }

    /**
     * invoke only delegates, so subclasses put their work in execute.
     */
    public final Either<Failure, Type> invoke(Params params) {
        return execute(params);
    }

    public abstract Either<Failure, Type> execute(Params params);
}

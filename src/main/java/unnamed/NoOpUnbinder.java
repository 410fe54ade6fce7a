package unnamed;

import butterknife.Unbinder;

/** Unbinder that has nothing to release. */
public final class NoOpUnbinder implements Unbinder {
    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private NoOpUnbinder() {
    }

    /**
     * Calling this any number of times does nothing.
     */
    @Override
    public void unbind() {
    }
}

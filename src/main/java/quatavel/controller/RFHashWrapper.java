package quatavel.controller;

/**
 * Subscription key made from a message's hashCode, so that RFMessageBus can keep it apart from
 * message bus keys and classes. Two wrappers of the same hash are equal.
 */
public class RFHashWrapper {

    public final int hash;

    public RFHashWrapper(int hash) {
        this.hash = hash;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RFHashWrapper && ((RFHashWrapper) o).hash == hash;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return "RFHashWrapper(" + hash + ")";
    }
}

/*
 * Immutable holder of an image path that is set once in the constructor.
 */
package com.raldavex.ivs_core.domain.model;

public final class UserImage {
    public final String path;

    public UserImage(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }
}

package com.ml.architecture.mvp.mapper;

/**
 * Turns an object of one layer (A, e.g. an API response) into its counterpart of another (B,
 * e.g. a view entity).
 */
public interface Mapper<A, B> {
    B map(A a);
}

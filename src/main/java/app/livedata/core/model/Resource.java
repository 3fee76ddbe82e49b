/*
 * Plain holder with two public fields; both start null and either may be set.
 */
package app.livedata.core.model;

/**
 * A value posted to LiveData: data when a request returned content, emptyData when it returned
 * none (BaseObserver reads both).
 */
public class Resource<T> {
    public T data;
    public Object emptyData;
}

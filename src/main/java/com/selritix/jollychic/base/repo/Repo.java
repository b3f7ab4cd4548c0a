/*
 * Wraps one value of any type, null included, in a holder created only through the static of
 * factory; no method replaces the value after creation, and toString prints it.
 */
package com.selritix.jollychic.base.repo;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Repo<T> {

    private T data;

    private Repo(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {

        return "Repo -> , "
                + "data:" + data
                ;
    }

    /**
     *
     * @param data  Data
     * @param <DATA> Generic DATA
     * @return Repo
     */
    public static <DATA> Repo<DATA> of(DATA data) {

        return new Repo<DATA>(data);
    }
}

/*
 * Base for failure results that holds an error of generic type Error and a short use case tag,
 * both set once in the constructor with no setters afterwards.
 */
package com.selritix.jollychic.base.base.entity.model.result.base;

public abstract class ResultErrorModel <Error> {

    private short useCaseTag;
    private Error error;


    public ResultErrorModel(Error error, short useCaseTag) {
        this.error = error;
        this.useCaseTag = useCaseTag;
    }

    //==============================================================================================

    public Error getError() {
        return error;
    }


    public short getUseCaseTag() {
        return useCaseTag;
    }
}

/*
 * Success result pairing a short use case tag, fixed at construction, with a result value of type
 * Result that may be replaced later.
 */
package com.selritix.jollychic.base.base.entity.model.result;

public class ResultOkModel <Result> {

    private short useCaseTag;
    private Result result;


    public ResultOkModel(short useCasTag, Result result) {
        this.useCaseTag = useCasTag;
        this.result = result;
    }

    //==============================================================================================

    public int getUseCaseTag() {
        // The short field is widened to int on return.
        return useCaseTag;
    }


    public Result getResult() {
        return result;
    }


    public void setResult(Result result) {
        this.result = result;
    }
}

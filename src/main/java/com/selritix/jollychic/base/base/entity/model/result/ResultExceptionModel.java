/*
 * Failure result whose error payload is a Throwable, paired with a short use case tag kept by the
 * parent.
 */
package com.selritix.jollychic.base.base.entity.model.result;

import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

public class ResultExceptionModel extends ResultErrorModel<Throwable> {

    public ResultExceptionModel(Throwable error, short useCasTag) {
        super(error, useCasTag);
    }
}

/*
 * Failure result whose error payload is a ResponseVolleyEntity, paired with a short use case tag
 * kept by the parent.
 */
package com.selritix.jollychic.base.base.entity.model.result;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyEntity;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

public class ResultVolleyConnectionErrorModel extends ResultErrorModel<ResponseVolleyEntity> {

    public ResultVolleyConnectionErrorModel(ResponseVolleyEntity error, short useCasTag) {
        super(error, useCasTag);
    }
}

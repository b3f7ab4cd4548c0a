/*
 * Maps a ServerPropertiesBean to a ServerPropertiesModel within BaseServerMapper. createModel
 * supplies a fresh model, and transformSelf copies the properties string onto it unchanged.
 */
package com.selritix.jollychic.ui.other.func.model.config;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.config.ServerPropertiesBean;

public class ServerPropertiesMapper extends BaseServerMapper<ServerPropertiesBean, ServerPropertiesModel> {

    @NonNull
    @Override
    protected ServerPropertiesModel createModel() {
        return new ServerPropertiesModel();
    }

    @Override
    protected void transformSelf(@NonNull ServerPropertiesBean bean, @NonNull ServerPropertiesModel model) {
        model.setProperties(bean.getProperties());
    }

}

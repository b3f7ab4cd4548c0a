/*
 * Gives API classes final helpers that turn a path, a param map and optional files into requests
 * through one RequestBuilder. The GET and POST helpers forward directly. The file helpers wrap a
 * single file into a list and a list into a one-key map, so every upload ends in
 * buildMultipartRequest. toParamsMap builds the param map from parallel key and value arrays,
 * which the two array helpers make easy to write.
 */
package com.selritix.jollychic.data.api.client.request.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.data.api.client.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求接口
 */
public abstract class BaseApiRequest {

    /**
     * Every builder method below delegates to this object.
     */
    @NonNull private final RequestBuilder factory;


    public BaseApiRequest(@NonNull RequestBuilder factory) {
        this.factory = factory;
    }


    @NonNull
    protected final a_2<String> buildRequest(String pathUrl, @Nullable HashMap<String,Object> paramsMap) {
        return factory.buildGetRequest(pathUrl, paramsMap);
    }

    @NonNull
    protected final a_2<String> buildSimpleRequest(String pathUrl) {
        // Sends a POST with a null param map.
        return buildFormRequest(pathUrl, null);
    }

    @NonNull
    protected final a_2<String> buildFormRequest(String pathUrl, HashMap<String,Object> paramsMap) {
        return factory.buildPostRequest(pathUrl, paramsMap);
    }

    /**
     * 构建上传文件请求
     */
    @NonNull
    protected final a_2<String> buildFileRequest(String pathUrl, String fileName,
                                                 File file, HashMap<String, Object> paramsMap) {
        // A null file is added as is, and nothing here checks it.
        List<File> fileList = new ArrayList<>(1);
        fileList.add(file);
        return buildFilesRequest(pathUrl, fileName, fileList, paramsMap);
    }

    /**
     * 构建多个文件同一字段上传请求
     */
    @NonNull
    protected final a_2<String> buildFilesRequest(String pathUrl, String fileName,
                                                  List<File> fileList, HashMap<String, Object> paramsMap) {
        // All files share the single field name fileName.
        Map<String, List<File>> fileMap = new HashMap<>();
        fileMap.put(fileName, fileList);
        return buildMultipartRequest(pathUrl, fileMap, paramsMap);
    }

    /**
     * 构建上传文件请求
     */
    @NonNull
    protected final a_2<String> buildMultipartRequest(String pathUrl,
                                                      Map<String, List<File>> fileMap, HashMap<String, Object> paramsMap) {
        return factory.buildMultipartRequest(pathUrl, fileMap, paramsMap);
    }


    /**
     * 构造参数Map
     */
    @NonNull
    public final HashMap<String,Object> toParamsMap(String pathUrl,
                                                    String[] paramsKeyObjArr, Object[] paramsValueObjArr) {
        HashMap<String,Object> paramsMap = new HashMap<>(4);
        // If either array is null, the result is an empty map rather than null.
        if(paramsValueObjArr == null || paramsKeyObjArr == null){
            return paramsMap;
        }
        // keyArr和ValueArr 长度不等
        if(paramsKeyObjArr.length != paramsValueObjArr.length){
            // Mismatched lengths are reported through ToolException. pathUrl is used only in this
            // message. If that call returns, no pairs are copied and an empty map comes back.
            ToolException.throwIllegalStateExceptionError(BaseApiRequest.class.getSimpleName(),
                " changeCustomParamsArr2Map() ->  (paramsKeyArr.length!=paramsValueArr.length)"
                + ", keys.length" + paramsKeyObjArr.length
                + " VS values.length" + paramsValueObjArr.length + ", requestUrl:" + pathUrl);
            return paramsMap;
        }
        for(int i = 0; i < paramsValueObjArr.length; i++){
            // Pairs with a null key or a null value are dropped, and a repeated key keeps the
            // later value: keys {a, b, a} with values {1, null, 3} give {a=3}.
            if(paramsKeyObjArr[i] != null && paramsValueObjArr[i] != null){
                paramsMap.put(paramsKeyObjArr[i], paramsValueObjArr[i]);
            }
        }
        return paramsMap;
    }

    protected final String[] toStringArray(String ... paramsArr) {
        // Returns the varargs array itself, so callers can write toParamsMap(url,
        // toStringArray("id"), toObjectArray(id)). Called with no arguments, it returns an empty
        // array, not null.
        return paramsArr;
    }

    protected final Object[] toObjectArray(Object ... paramsArr) {
        return paramsArr;
    }

}

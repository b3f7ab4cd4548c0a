/*
 * Builds one multipart POST body that carries files and form fields together. The constructor
 * passes the NetworkConfig listeners to the base request and fills the entity straight away,
 * adding file parts first and then the caller's params merged with the data source's common
 * params. The body bytes and the content type are both read from that same entity.
 */
package com.selritix.jollychic.data.api.client.multipart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.d.StringRequest;
import com.android.volley.error.AuthFailureError;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.data.api.client.NetworkConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 上传文件
 */
public class MultipartRequest extends StringRequest {

    /**
     * Created with the request, so one boundary serves both the body bytes and the content type.
     */
    private MultipartEntity multipartEntity = new MultipartEntity();
    private Map<String, List<File>> fileParts;
    private Map<String, Object> params;


    public MultipartRequest(String url, NetworkConfig mNetworkConfig,
                            Map<String, List<File>> fileParts, Map<String, Object> params) {
        super(POST, url, mNetworkConfig.getSuccessListener(), mNetworkConfig.getErrorListener());

        this.fileParts = fileParts;
        this.params = params;

        // Must run after both fields are assigned, because it reads them.
        buildMultipartEntity(mNetworkConfig);
    }


    /**
     * 添加多个 对应key的文件
     */
    private void addAllFileParts(){
        if(fileParts == null || fileParts.size() == 0){
            return;
        }
        for(String fileLabel : fileParts.keySet()){
            addFileParts(fileLabel, fileParts.get(fileLabel));
        }
    }

    /**
     * 添加同一个参数名 对应的多个文件
     */
    private void addFileParts(String fileLabel, List<File> fileArr){
        if(TextUtils.isEmpty(fileLabel) || ListUtils.isEmpty(fileArr)){
            return;
        }
        // Each file becomes its own part under the same label, and null entries are skipped, so
        // label img with [a, null, b] gives two img parts.
        for(File file : fileArr){
            if(file != null){
                multipartEntity.addPart(fileLabel, new FileBody(file));
            }
        }
    }


    private void buildMultipartEntity(NetworkConfig mNetworkConfig) {
        addAllFileParts();
        try {
            //添加通用参数
            if(params == null){
                // A null map is replaced so that the common params are still sent.
                params = new HashMap<>();
            }
            Map<String, String> commonParams = mNetworkConfig.getDataSource().getParams();
            for(String key : commonParams.keySet()){
                // Caller values win. A common param is added only when the caller's value for that
                // key is absent or null, and empty common values are dropped. With caller
                // {lang=ar} and common {lang=en}, lang stays ar. The merge writes into the map the
                // caller passed in.
                if(params.get(key) == null){
                    String value = commonParams.get(key);
                    if(!TextUtils.isEmpty(value)){
                        params.put(key, value);
                    }
                }
            }

            //遍历所有的属性源
            if(params != null && params.size() > 0){
                for(Map.Entry<String, Object> entry : params.entrySet()){
                    if(entry.getValue() != null){
                        // Each value goes through fastjson toJSON before toString, so objects and
                        // lists are sent as JSON text. Null values are left out.
                        this.multipartEntity.addPart(entry.getKey(), new StringBody(JSONObject
                            .toJSON(entry.getValue()).toString(), Charset.forName("UTF-8")));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // The try wraps the whole loop, so entries after a failing one are not added.
            ToolException.printStackTrace(MultipartRequest.class, "buildMultipartEntity ic_error", e);
        }
    }

    /**
     * 返回 HTTP 请求的 Body 部分
     */
    @Override
    public byte[] b() throws AuthFailureError {
        // The whole entity, file contents included, is buffered in memory.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            multipartEntity.writeTo(bos);
        } catch (IOException e) {
            // On failure, the bytes written up to that point are still returned.
            ToolException.printStackTrace(MultipartRequest.class, "IOException writing to ByteArrayOutputStream", e);
        }
        return bos.toByteArray();
    }

    /**
     * 返回 Body 部分的内容类型
     */
    @Override
    public String c() {
        // The value carries the boundary of the entity written by the body method above.
        return multipartEntity.getContentType().getValue();
    }

}

/*
 * Sends batches of SegmentData records as one JSON document to a batch endpoint and reports
 * whether the call succeeded. Each constructor builds a pooled HTTP client through init.
 * sendRecordList serializes the records with getBatchString, tagging each with the caller's id and
 * adding a device context. It then gets a POST with JSON and Basic-auth headers from
 * getHttpRequest and hands it to doExecute, which sends it and closes the response. close releases
 * the shared client once sending is finished.
 */
package com.ibm.spss.instrumentation;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.spss.shared.core_tools.system.OSInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

class SegmentSender {
    /**
     * Sent in the Authorization header as the Basic-auth user name, with an empty password.
     */
    private final String WRITE_KEY;
    /**
     * Shared by every send; set by init in both constructors and released only by close.
     */
    private CloseableHttpClient httpClient;

    SegmentSender(String writekey){
        this.WRITE_KEY = writekey;
        init();
    }

    SegmentSender() {
        this.WRITE_KEY = SegmentConstants.getSegmentWriteKey();
        init();
    }

    /**
     * A failure while closing is printed and swallowed, so callers cannot observe it.
     */
    void close() {
        if (httpClient != null) {
            try {
                httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns false without sending when the list or cid is null or empty; any exception while
     * serializing or sending is printed and also yields false.
     */
    boolean sendRecordList(List<SegmentData> datas, String cid) {
        if (null == datas || datas.isEmpty())
            return false;
        if (null == cid || cid.isEmpty())
            return false;

        boolean bRet = false;
        try {
            String str = getBatchString(datas, cid);
            // The target URL comes from the SEGMENT_URL_PROPERTY system property when set,
            // otherwise the public batch endpoint.
            bRet = doExecute(getHttpRequest("post", System.getProperty(SegmentConstants.SEGMENT_URL_PROPERTY, "https://api.segment.io/v1/batch")), str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * send post request with json string
     */
    private boolean doExecute(HttpRequestBase requestBase, String data) {
        // Declared outside the try so the finally block can close the response even when reading
        // the status throws.
        CloseableHttpResponse response = null;
        boolean bRet = false;
        try {
            StringEntity entity = new StringEntity(data, "UTF-8");
            entity.setContentEncoding("UTF-8");
            // Only entity-enclosing requests such as POST carry the body; a GET would be sent
            // without the data.
            if(requestBase instanceof HttpEntityEnclosingRequestBase){
                ((HttpEntityEnclosingRequestBase) requestBase).setEntity(entity);
            }
            //actual send...
            response = httpClient.execute(requestBase);
            //response reading
            if (response.getStatusLine().getStatusCode() != 200) {
                // Only exactly 200 counts as success, so other 2xx codes such as 202 are reported
                // as failures.
                bRet = false;
            }else {
                bRet = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bRet;
    }

    private void init() {
        // The pool allows at most 20 connections in total, and both timeouts are 2000 ms, so an
        // unreachable endpoint fails after about two seconds instead of blocking the caller.
        PoolingHttpClientConnectionManager httpClientConnectionManager = new PoolingHttpClientConnectionManager();
        httpClientConnectionManager.setMaxTotal(20);
        RequestConfig defaultRequestConfig = RequestConfig.custom()
                .setConnectTimeout(2000)
                .setSocketTimeout(2000).build();
        httpClient = HttpClients.custom().setConnectionManager(httpClientConnectionManager)
                .setDefaultRequestConfig(defaultRequestConfig).build();

    }

    /**
     * Produces {"batch":[record maps...],"context":{"device":{"name":...,"version":...}}} using
     * Jackson.
     */
    private String getBatchString(List<SegmentData> datas, String cid) throws Exception {

        Map<String, Object> objMap = new HashMap<String, Object>();

        List<LinkedHashMap<String, Object>> objList = new ArrayList<>();

        Map<String, Object> contextMap = new HashMap<String, Object>();

        for (SegmentData odata : datas) {
            LinkedHashMap<String, Object> imap = odata.getFormatMap();
            // Writes userId into the map returned by getFormatMap, replacing any userId already
            // there.
            imap.put("userId", cid);
            objList.add(imap);
        }
        Map<String, Object> cMap = new HashMap<>();
        // The device name joins the data model and OS name; for example, a data model of 64 and an
        // os.name of Linux give "64-bit Linux". A missing data model falls back to "32".
        String dataModel = System.getProperty("sun.arch.data.model", "32");
        StringBuilder targetSB = new StringBuilder(dataModel);
        targetSB.append("-bit ");
        String targetOSName = System.getProperty("os.name");
        // When OSInfo.isWindows10() is true, the name reported by os.name is replaced by "Windows
        // 10".
        if (OSInfo.isWindows10()) {
            targetOSName = "Windows 10";
        }
        targetSB.append(targetOSName);

        cMap.put("name", targetSB.toString());
        cMap.put("version", System.getProperty("os.version"));
        contextMap.put("device", cMap);
        objMap.put("batch", objList);
        objMap.put("context", contextMap);

        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(objMap);
    }

    /**
     * The type is matched case-insensitively; any other value throws, and a null type throws
     * NullPointerException at toLowerCase.
     */
    private HttpRequestBase getHttpRequest(String type, String url) throws Exception {
        HttpRequestBase requestBase = null;
        switch (type.toLowerCase()) {
            case "get":
                requestBase = new HttpGet(url);
                break;
            case "post":
                requestBase = new HttpPost(url);
                break;
            default:
                throw new Exception("not allow method");

        }
        requestBase.setHeader("Content-Type", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Basic ");
        // The credential is the Base64 of the key followed by a colon, that is, the key as the
        // user name with an empty password.
        sb.append(SegmentUtils.base64Encode(WRITE_KEY + ":"));
        requestBase.setHeader("Authorization", sb.toString());

        return requestBase;
    }

}

// Stand-in for xUtils 3's org.xutils.http.RequestParams (HTTP request settings): the URL, the
// file to save the answer to and the connect timeout.
package org.xutils.http;

public class RequestParams {

    private final String uri;
    private String saveFilePath;
    private int connectTimeout = 15000;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /** In milliseconds. */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }
}

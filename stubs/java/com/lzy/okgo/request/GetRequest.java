// Stand-in for OkGo's GetRequest: the URL of a GET download.
package com.lzy.okgo.request;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

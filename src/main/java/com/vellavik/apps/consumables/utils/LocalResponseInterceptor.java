/*
 * Serves canned JSON from the app's assets in place of network responses for OkHttp requests. The
 * constructor fills a fixed list of path fragments, asset file names and status codes. intercept
 * builds a local response for the first entry whose fragment occurs in the request's encoded path,
 * without calling the network. Any other request is passed on down the chain unchanged.
 */
package com.vellavik.apps.consumables.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Intercepts the network calls and provides local responses based on request URL
 */
public class LocalResponseInterceptor implements Interceptor {

    private static final String JSON_MEDIATYPE = "application/json";

    /**
     * Used only to open files from the assets folder.
     */
    private final Context mContext;
    /**
     * Checked in insertion order, so an earlier entry wins when several fragments occur in the
     * same path.
     */
    private List<LocalResponse> mLocalResponses;

    public LocalResponseInterceptor(Context context)
    {
        mContext = context;
        buildLocalResponses();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException
    {
        // Only the encoded path is matched; the host and query string play no part. Example:
        // /v2/pim/scan/1?x=y matches the "pim/scan/1" entry.
        String requestUrl = chain.request().url().encodedPath();
        LocalResponse localResponse = null;
        for(LocalResponse localResponseItem : mLocalResponses)
        {
            // This is a substring test, not equality, so a path such as /foo/api/bar matches the
            // "/api" entry.
            if(requestUrl.contains(localResponseItem.getUrl()))
            {
                localResponse = localResponseItem;
                break;
            }

        }

        if(localResponse != null)
        {
            Response.Builder builder = new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(localResponse.getStatusCode());
            // A 404 entry opens no asset and gets no body. Any other code returns the asset
            // content as application/json.
            if(localResponse.getStatusCode() != 404) {
                // If the named asset is missing, the IOException propagates out of intercept.
                InputStream inputStream = mContext.getResources().getAssets().open(localResponse.getFilename());
                // The whole asset is read into memory so the body length can be given up front.
                Buffer buffer = new Buffer().readFrom(inputStream);
                builder.body(ResponseBody.create(MediaType.parse(JSON_MEDIATYPE), buffer.size(), buffer));
                builder.message("");
            }
            return builder.build();
        }

        return chain.proceed(chain.request());
    }

    private void buildLocalResponses()
    {
        mLocalResponses = new ArrayList<>();
        mLocalResponses.add(new LocalResponse("/pim/root", "pim/root.json", 200));
        mLocalResponses.add(new LocalResponse("/cat/de-DE", "pim/catalog.json", 200));
        mLocalResponses.add(new LocalResponse("/cap/de-DE", "pim/application_category.json",200));
        mLocalResponses.add(new LocalResponse("/cma/de-DE", "pim/machine_category.json",200));
        mLocalResponses.add(new LocalResponse("/ma/de-DE", "pim/machine_chapter.json",200));
        mLocalResponses.add(new LocalResponse("/acat/de-DE", "pim/supply_category.json",200));
        mLocalResponses.add(new LocalResponse("/aces/de-DE", "pim/supply_model.json",200));
        mLocalResponses.add(new LocalResponse("pim/scan/0", "pim/searchresult_scan_machine.json", 200));
        mLocalResponses.add(new LocalResponse("pim/scan/1", "pim/searchresult_scan_supply_model.json", 200));
        mLocalResponses.add(new LocalResponse("pim/scan/2", "pim/searchresult_scan_empty.json", 200));
        mLocalResponses.add(new LocalResponse("pim/search/supplymodel", "pim/searchresult_mixed.json", 200));
        mLocalResponses.add(new LocalResponse("pim/search/machine", "pim/searchresult_scan_machine.json", 200));
        // The broad "/api" fragment is listed last, so the more specific entries are tested before
        // it.
        mLocalResponses.add(new LocalResponse("/api", "myproducts/ean_response.json", 200));
    }

    /**
     * Fixed mapping of one path fragment to an asset file and the HTTP status to answer with.
     */
    private class LocalResponse {
        private final String mUrl;
        private final String mFilename;
        private final int mStatusCode;

        LocalResponse(String url, String filename, int statusCode){
            mUrl = url;
            mFilename = filename;
            mStatusCode = statusCode;
        }

        public String getFilename(){
            return mFilename;
        }

        public int getStatusCode(){
            return mStatusCode;
        }

        public String getUrl() { return mUrl; }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            LocalResponse that = (LocalResponse) o;

            if (mStatusCode != that.mStatusCode) return false;
            if (mFilename != null ? !mFilename.equals(that.mFilename) : that.mFilename != null)
                return false;
            return mUrl != null ? mUrl.equals(that.mUrl) : that.mUrl == null;

        }

        @Override
        public int hashCode() {
            int result = mFilename != null ? mFilename.hashCode() : 0;
            result = 31 * result + mStatusCode;
            result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
            return result;
        }
    }
}

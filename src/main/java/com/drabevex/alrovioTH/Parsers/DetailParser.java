/*
 * The constructor reads one content entry into a ContentEntry, which getContent returns. Fields
 * are filled only when the content status_code is "200", and only up to the first missing key.
 */
package com.drabevex.alrovioTH.Parsers;

import com.drabevex.alrovioTH.Datas.ContentEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailParser {

    /**
     * Created eagerly so getContent never returns null, even when parsing is skipped.
     */
    ContentEntry content = new ContentEntry();
    public DetailParser(JSONObject json)  {
        // A null input (a failed request) leaves the content blank.
        if (json == null) {
            return;
        }
        try {
            json = json.getJSONObject("content");

            if (json.getString("status_code").equals("200")) {

                JSONObject entry = json.getJSONObject("entry");

                content.setContent_id(entry.getString("content_id"));
                content.setTitle(entry.getString("title"));
                content.setThumbnail(entry.getString("thumbnail"));
                content.setDetail(entry.getString("detail"));
                content.setViews(entry.getString("views"));
                content.setShare_url(entry.getString("share_url"));
                content.setSection(entry.getString("section"));
                content.setSection_name(entry.getString("section_name"));
                content.setDate_time(entry.getString("date_time"));

            }

        } catch (JSONException e) {
            // The exception is swallowed, so the caller gets a partly filled or blank entry.
            e.printStackTrace();
        }
    }

    public ContentEntry getContent()
    {


        return content;
    }

}

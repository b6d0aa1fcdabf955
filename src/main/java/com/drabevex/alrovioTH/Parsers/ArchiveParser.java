/*
 * Parses an archive response into the inherited ListEntry. The content entry's fields fill the
 * list itself. When the content status_code is "200", each chapter item becomes a ContentEntry and
 * is appended in array order. Parsing runs once, from the constructor.
 */
package com.drabevex.alrovioTH.Parsers;

import com.drabevex.alrovioTH.Datas.ContentEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveParser extends Parser {

    public ArchiveParser(JSONObject json) {
        super(json);
        parser();
    }

    @Override
    public void parser() {
        try {
            // The entry fields are read before the status check, so they are filled whatever the
            // status code is.
            json = json.getJSONObject("content");

            JSONObject entry = json.getJSONObject("entry");
            list.setContent_id(entry.getString("content_id"));
            list.setTitle(entry.getString("title"));
            list.setThumbnail(entry.getString("thumbnail"));
            list.setDetail(entry.getString("detail"));
            list.setStream(entry.getString("stream"));
            list.setRef_id(entry.getString("ref_id"));
            list.setParent_id(entry.getString("parent_id"));
            list.setViews(entry.getString("views"));
            list.setShare_url(entry.getString("share_url"));


            if (json.getString("status_code").equals("200")) {
                JSONArray arr = json.getJSONArray("chapter");
                for (int i = 0; i < arr.length(); i++) {
                    entry = arr.getJSONObject(i).getJSONObject("item");
                    ContentEntry c = new ContentEntry();
                    // getLong followed by concatenation stores the id as decimal text, so 42
                    // becomes "42".
                    c.setChapter_id("" + entry.getLong("chapter_id"));
                    c.setChapter_title(entry.getString("chapter_title"));
                    c.setThumbnail(entry.getString("thumbnail"));
                    c.setParent_id(entry.getString("parent_id"));

                    list.addItem(c);
                }
            }

        } catch (JSONException e) {
            // A missing key stops parsing here; whatever was set or added before it is kept.
            e.printStackTrace();
        }
    }
}

/*
 * Parses a highlights response into the inherited ListEntry. Paging fields (category, offset,
 * limit, total) come from response.data, and each item under data.items becomes a ContentEntry in
 * array order. Nothing is read unless status_code is "200".
 */
package com.drabevex.alrovioTH.Parsers;

import com.drabevex.alrovioTH.Datas.ContentEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighlighParser extends Parser {

    public HighlighParser(JSONObject json) {
        super(json);
        parser();
    }

    @Override
    public void parser() {
        try {

            // json is reassigned step by step down the tree, so after parsing it no longer holds
            // the original response.
            json = json.getJSONObject("response");
            if (json.getString("status_code").equals("200")) {

                json = json.getJSONObject("data");

                list.setCategory(json.getString("category"));
                list.setCategory_name(json.getString("category_name"));
                list.setOffset(json.getString("offset"));
                list.setLimit(json.getString("limit"));
                list.setTotal(json.getString("total"));

                json = json.getJSONObject("items");
                JSONArray arr = json.getJSONArray("item");

                for (int i = 0; i < arr.length(); i++) {
                    json = arr.getJSONObject(i);
                    ContentEntry c = new ContentEntry();
                    c.setContent_id(json.getString("content_id"));
                    c.setThumbnail(json.getString("thumbnail"));
                    c.setTitle(json.getString("title"));
                    // The source key is "view", and it is stored as views.
                    c.setViews(json.getString("view"));
                    c.setShare_url(json.getString("share_url"));
                    c.setType(json.getString("type"));

                    list.addItem(c);
                }
            }

        } catch (JSONException e) {
            // Items added before a missing key stay in the list.
            e.printStackTrace();
        }
    }
}

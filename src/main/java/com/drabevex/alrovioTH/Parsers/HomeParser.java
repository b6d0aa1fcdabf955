/*
 * Parses a home feed response into the inherited ListEntry. When status_code is "200", each item
 * under response.data.items becomes a ContentEntry. Unlike the other list parsers it sets no
 * paging fields, and a null input leaves the list empty.
 */
package com.drabevex.alrovioTH.Parsers;

import com.drabevex.alrovioTH.Datas.ContentEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeParser extends Parser {

    public HomeParser(JSONObject json) {
        super(json);
        parser();
    }

    @Override
    public void parser() {
        if (json != null) {
            try {
                json = json.getJSONObject("response");
                if (json.getString("status_code").equals("200")) {

                    json = json.getJSONObject("data");

                    json = json.getJSONObject("items");
                    JSONArray arr = json.getJSONArray("item");
                    for (int i = 0; i < arr.length(); i++) {
                        // json is reused for each element; the array itself is already held in
                        // arr.
                        json = arr.getJSONObject(i);
                        // Items whose section is "clip" in any letter case are skipped, so "Clip"
                        // is dropped too.
                        if (!json.getString("section").equalsIgnoreCase("clip")) {
                            ContentEntry c = new ContentEntry();
                            c.setContent_id(json.getString("content_id"));
                            c.setThumbnail(json.getString("thumbnail"));
                            c.setTitle(json.getString("title"));
                            c.setType(json.getString("type"));
                            c.setSection(json.getString("section"));
                            c.setSection_name(json.getString("section_name"));
                            c.setApi_info(json.getString("api_info"));

                            list.addItem(c);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

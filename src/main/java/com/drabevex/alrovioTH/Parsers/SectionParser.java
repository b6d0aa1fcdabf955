/*
 * Parses a section menu response. It reads total from response.data, then turns each element of
 * response.menu into a MenuEntry. This happens only when the input is non-null and status_code is
 * "200".
 */
package com.drabevex.alrovioTH.Parsers;

import com.drabevex.alrovioTH.Datas.MenuEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionParser extends Parser {
    public SectionParser(JSONObject json) {
        super(json);
        parser();
    }

    @Override
    public void parser() {
        if (json != null) {
            try {
                json = json.getJSONObject("response");
                if (json.getString("status_code").equals("200")) {

                    JSONObject data = json.getJSONObject("data");

                    list.setTotal(data.getString("total"));

                    // menu sits beside data under response, not inside data, so it is read from
                    // json.
                    JSONArray arr = json.getJSONArray("menu");
                    for (int i = 0; i < arr.length(); i++) {
                        // data is reused for each menu element once total has been taken from it.
                        data = arr.getJSONObject(i);

                        MenuEntry menu = new MenuEntry();
                        menu.setId(data.getString("id"));
                        menu.setSection_name(data.getString("section_name"));
                        menu.setSection_icon(data.getString("section_icon"));
                        menu.setSection(data.getString("section"));

                        list.addMenu(menu);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

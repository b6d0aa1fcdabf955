/*
 * Parses a category list response into the inherited ListEntry in two passes: first the menu array
 * under response, then the paging fields and items under response.data. Both passes need a
 * non-null input and status_code "200". Because one try block covers both, a missing key in the
 * menu also stops the items from being read.
 */
package com.drabevex.alrovioTH.Parsers;

import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Datas.MenuEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListParser extends Parser {

    public ListParser(JSONObject json) {
        super(json);
        parser();
    }

    @Override
    public void parser() {
        if (json != null) {
            try {
                json = json.getJSONObject("response");
                if (json.getString("status_code").equals("200")) {
                    JSONArray arr = json.getJSONArray("menu");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jMenu = arr.getJSONObject(i);
                        // Menus titled exactly "Instagram" or "Social Cam" are left out; the match
                        // is case-sensitive.
                        if (!jMenu.getString("title").equals("Instagram") && !jMenu.getString("title").equals("Social Cam")) {
                            MenuEntry menu = new MenuEntry();
                            menu.setId(jMenu.getString("id"));
                            menu.setTitle(jMenu.getString("title"));

                            list.addMenu(menu);
                        }
                    }

                    // Read from response, not from a menu element, because json still points at
                    // response here.
                    JSONObject data = json.getJSONObject("data");

                    list.setCategory(data.getString("category"));
                    list.setCategory_name(data.getString("category_name"));
                    list.setOffset(data.getString("offset"));
                    list.setLimit(data.getString("limit"));
                    list.setTotal(data.getString("total"));


                    // arr is reused for the item array once the menu loop has finished with it.
                    arr = data.getJSONObject("items").getJSONArray("item");

                    for (int i = 0; i < arr.length(); i++) {
                        data = arr.getJSONObject(i);
                        ContentEntry c = new ContentEntry();
                        c.setContent_id(data.getString("content_id"));
                        c.setThumbnail(data.getString("thumbnail"));
                        c.setTitle(data.getString("title"));
                        // The source key is "view", and it is stored as views.
                        c.setViews(data.getString("view"));
                        c.setShare_url(data.getString("share_url"));
                        c.setType(data.getString("type"));

                        list.addItem(c);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Turns a springboard JSON answer into SBEntry objects, in array order. It also replaces the
 * SpringBoard singleton's list with the result, so later screens can read the entries without
 * parsing again.
 */
package com.drabevex.alrovioTH.Parsers;

import com.drabevex.alrovioTH.Datas.SBEntry;
import com.drabevex.alrovioTH.singleton.SpringBoard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads a springboard answer: {"status_code": "200", "springboard": [entry, ...]}. The entries are
 * kept in the SpringBoard singleton too. A non-200 status gives an empty list.
 */
public class SpringBoardParser {

    public ArrayList<SBEntry> getData(JSONObject json) throws JSONException {
        ArrayList<SBEntry> entries = new ArrayList<SBEntry>();
        // getString throws a JSONException when status_code is missing. Any value other than "200"
        // skips the array and leaves the list empty.
        if (json.getString("status_code").equals("200")) {
            JSONArray arr = json.getJSONArray("springboard");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                SBEntry entry = new SBEntry();
                // title, title_en, template and icon are required. If one is missing, getString
                // throws, the whole parse stops, and the singleton keeps its old entries.
                entry.setTitle(item.getString("title"));
                entry.setTitle_en(item.getString("title_en"));
                entry.setTemplate(item.getString("template"));
                entry.setUrl(item.optString("url", null));
                entry.setIcon(item.getString("icon"));

                entries.add(entry);
            }
        }
        // This is reached for a non-200 status too, so that answer clears the entries stored
        // before.
        SpringBoard.getInstance().setSbEntries(entries);
        return entries;
    }
}

/*
 * Base for the JSON parsers: holds the input and the ListEntry result, and subclass constructors
 * call parser() after super.
 */
package com.drabevex.alrovioTH.Parsers;

import com.drabevex.alrovioTH.Datas.ListEntry;

import org.json.JSONObject;

public abstract class Parser {
    protected ListEntry list = new ListEntry();
    protected JSONObject json;
    public Parser(JSONObject json){
        this.json = json;
    }
    abstract public void parser();

    public ListEntry getList(){
        return list;
    }
}
